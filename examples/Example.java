/*
 * Runs one session against the first camera that LAN discovery reports within 3000 ms. It builds
 * an IP handle from that node's address, UID and ports, then logs in as admin with an empty
 * password. Only on an OK login does it read device information, rename the device and read the
 * name back, read the device state and log out. Once a camera was found, Release and DeInit run
 * whether or not login succeeded.
 */
import com.daltavia.sdk.*;

/**
 * Finds a camera on the LAN, logs in, reads and renames it, then signs off. Run it as the README
 * says, against the camera or the stand-in of stubs/.
 */
@SuppressWarnings("removal")
public class Example {
    public static void main(String[] args) {
        FosSdkJNI.Init();
        // Discovery writes the node count into this boxed Integer, so a distinct object from new
        // Integer is passed rather than a cached boxed value.
        Integer count = new Integer(0);
        FosDiscovery_Node[] nodes = FosSdkJNI.Discovery(count, 3000);
        if (nodes == null || count == 0) {
            System.out.println("no camera found");
            return;
        }
        FosDiscovery_Node node = nodes[0];
        System.out.println("found " + node.name + " at " + node.ip + ":" + node.port + " uid " + node.uid);

        int handle = FosSdkJNI.Create(node.ip, node.uid, "admin", "", node.port, node.mediaPort, 0, ConnectType.FOSCNTYPE_IP);
        Integer privilege = new Integer(0);
        int result = FosSdkJNI.Login(handle, privilege, 5000);
        System.out.println("login: " + result + ", privilege " + privilege);
        if (result == FosResult.FOSCMDRET_OK) {
            DevInfo info = new DevInfo();
            FosSdkJNI.GetDevInfo(handle, 5000, info);
            System.out.println("device: " + info.devName + ", " + info.productName + ", firmware " + info.firmwareVer
                    + ", mac " + info.mac + ", serial " + info.serialNo);

            System.out.println("rename: " + FosSdkJNI.SetDevName(handle, 5000, "Porch"));
            StrData name = new StrData();
            FosSdkJNI.GetDevName(handle, 5000, name);
            System.out.println("name now: " + name.str);

            DevState state = new DevState();
            FosSdkJNI.GetDevState(handle, 5000, state);
            System.out.println("SD card: " + state.sdFreeSpace + " of " + state.sdTotalSpace + " MB free, wifi "
                    + state.isWiiConnected + ", infrared LED " + state.infraLedState);
            FosSdkJNI.Logout(handle, 5000);
        }
        FosSdkJNI.Release(handle);
        FosSdkJNI.DeInit();
    }
}
