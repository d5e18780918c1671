/*
 * Checks the account, multi-device channel, Wi-Fi, FTP and SMTP test and EZlink calls through the
 * admin handle h. Each change is confirmed with a second call, a fresh login or GetDevState. The
 * server tests dial greeter sockets from the base class, each of which answers its first client
 * once and then closes.
 */
package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** Raw CGI, accounts, channels, Wi-Fi, FTP and mail tests, EZlink. */
class NetworkTest extends CameraTestBase {

    @Test
    void cgiGetsAndSetsTheDeviceName() {
        StrData result = new StrData(), name = new StrData();
        Integer length = box();
        // CallCGIRaw takes either a full CGI path with URL escapes, where %20 arrives as a space,
        // or a bare query. The reply string has 21 characters, and length matches it.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.CallCGIRaw(h, "/cgi-bin/cmd?cmd=setDevName&devName=Back%20Door", result, length, T));
        FosSdkJNI.GetDevName(h, T, name);
        assertEquals("Back Door", name.str);
        FosSdkJNI.SetDevName(h, T, "Yard");
        FosSdkJNI.CallCGIRaw(h, "cmd=getDevName", result, length, T);
        assertEquals("result=0&devName=Yard", result.str);
        assertEquals(result.str.length(), length);
        assertEquals(FOSCMDRET_UNSUPPORT, FosSdkJNI.CallCGIRaw(h, "cmd=formatSd", result, length, T));
    }

    @Test
    void accountsChangeWhatLoginChecks() {
        assertEquals(FOSCMDRET_OK, FosSdkJNI.AddAccount(h, T, "guest", "pw", 0));
        // A second account with a taken name fails, and ChangePassword with a wrong old password
        // returns the login error.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.AddAccount(h, T, "guest", "x", 0));
        assertEquals(FOSUSRRET_USRNAMEORPWD_ERR, FosSdkJNI.ChangePassword(h, T, "guest", "wrong", "new"));
        // The arguments run old name, new name, old password, new password. The new pair then logs
        // in with privilege 0, the value AddAccount was given.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ChangeUserNameAndPwdTogether(h, T, "guest", "visitor", "pw", "pw2"));
        Integer privilege = box();
        int visitor = ipHandle("visitor", "pw2");
        assertEquals(FOSCMDRET_OK, FosSdkJNI.Login(visitor, privilege, T));
        assertEquals(0, privilege);
        SessionList sessions = new SessionList();
        FosSdkJNI.GetSessionList(h, T, sessions);
        // Both sessions appear, admin first, and the second comes from 127.0.0.1.
        assertEquals(Arrays.asList("admin", "visitor"), Arrays.asList(sessions.usrName));
        assertEquals("127.0.0.1", sessions.sessionIP[1]);

        assertEquals(FOSCMDRET_OK, FosSdkJNI.ChangeUsrName(h, T, "visitor", "friend"));
        // Renaming onto an existing user name fails.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.ChangeUsrName(h, T, "friend", "admin"));
        UserList users = new UserList();
        FosSdkJNI.GetUserList(h, T, users);
        assertArrayEquals(new String[]{"admin", "friend"}, users.usrName);
        assertArrayEquals(new int[]{2, 0}, users.privilege);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.DelAccount(h, T, "friend"));
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.DelAccount(h, T, "friend"));
        // Once friend is gone, admin plus u1 to u7 make 8 accounts, so u8 as the ninth returns
        // EXCEEDMAXUSR.
        for (int i = 1; i < 8; i++) assertEquals(FOSCMDRET_OK, FosSdkJNI.AddAccount(h, T, "u" + i, "", 1));
        assertEquals(FOSCMDRET_EXCEEDMAXUSR, FosSdkJNI.AddAccount(h, T, "u8", "", 1));
    }

    @Test
    void channelsHoldTheDevicesAdded() {
        MultiDevice device = new MultiDevice();
        device.chnnl = 3;
        device.devName = "Porch";
        device.ip = "127.0.0.1";
        assertEquals(FOSCMDRET_OK, FosSdkJNI.AddMultiDev(h, T, device));
        device.chnnl = 9;
        // Channel 3 is accepted and 9 refused. After DelMultiDev, channel 3 is unknown to both the
        // detail call and delete.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.AddMultiDev(h, T, device));
        DeviceList list = new DeviceList();
        FosSdkJNI.GetMultiDevList(h, T, list);
        assertEquals(1, list.devCnt);
        assertArrayEquals(new int[]{3}, list.chnnl);
        FosSdkJNI.GetMultiDevDetailInfo(h, T, 3, device = new MultiDevice());
        assertEquals("Porch", device.devName);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.DelMultiDev(h, T, 3));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.GetMultiDevDetailInfo(h, T, 3, device));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.DelMultiDev(h, T, 3));
    }

    @Test
    void wifiJoinsOnlyANetworkItSees() {
        WifiList list = new WifiList();
        FosSdkJNI.RefreshWifiList(h, T);
        FosSdkJNI.GetWifiList(h, T, 1, list);
        // After a refresh the list reports 3 networks in total and 2 entries here. Each ap entry
        // is comma-separated with the SSID first.
        assertEquals(3, list.totalCnt);
        assertEquals(2, list.curCnt);
        WifiSetting setting = new WifiSetting();
        setting.isEnable = 1;
        setting.ssid = list.ap[0].split(",")[0];
        setting.psk = "secret12";
        // Joining a listed SSID connects and stores the key; an unlisted SSID leaves the camera
        // disconnected.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SetWifiSetting(h, T, setting));
        WifiConfig config = new WifiConfig();
        FosSdkJNI.GetWifiConfig(h, T, config);
        assertEquals(1, config.isConnected);
        assertEquals(setting.ssid, config.connectedAP);
        assertEquals("secret12", config.psk);
        setting.ssid = "Elsewhere";
        FosSdkJNI.SetWifiSetting(h, T, setting);
        FosSdkJNI.GetWifiConfig(h, T, config);
        assertEquals(0, config.isConnected);

        SoftAPConfig ap = new SoftAPConfig();
        ap.ssid = "cam-setup";
        ap.authMode = 2;
        FosSdkJNI.SetSoftApConfig(h, T, ap);
        FosSdkJNI.GetSoftApConfig(h, T, ap = new SoftAPConfig());
        assertEquals("cam-setup", ap.ssid);
        assertEquals(2, ap.authMode);
    }

    @Test
    void ftpAndMailTestsReadTheServersGreeting() throws IOException {
        FTPConfig ftp = new FTPConfig();
        ftp.ftpAddr = "ftp://127.0.0.1";
        ftp.ftpPort = greeter("220 ready\r\n");
        ftp.userName = "cam";
        FosSdkJNI.SetFtpConfig(h, T, ftp);
        FosSdkJNI.GetFtpConfig(h, T, ftp = new FTPConfig());
        assertEquals("cam", ftp.userName);
        Integer result = box();
        // The FTP test reads the 220 greeting and reports 0; the SMTP test reports 1 for a 554
        // greeting.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.TestFtpServer(h, T, ftp, result));
        assertEquals(0, result);
        SMTPConfig smtp = new SMTPConfig();
        smtp.server = "127.0.0.1";
        smtp.port = greeter("554 go away\r\n");
        FosSdkJNI.SmtpTest(h, T, smtp, result);
        assertEquals(1, result);
        // This greeter already served the FTP test and closed, so the SMTP test finds no server
        // and also reports 1.
        smtp.port = ftp.ftpPort;
        FosSdkJNI.SmtpTest(h, T, smtp, result);
        assertEquals(1, result);
    }

    @Test
    void ezlinkJoinsTheCameraToANetworkItSees() {
        FosDiscovery_Node node = new FosDiscovery_Node();
        // An SSID the camera doesn't see times out, and so does Guest when this MAC is given.
        // Guest with an empty MAC succeeds and fills node with the MAC that discovery reports.
        assertEquals(FOSCMDRET_TIMEOUT, FosSdkJNI.StartEZlink("Nowhere", "", "", node, T));
        assertEquals(FOSCMDRET_TIMEOUT, FosSdkJNI.StartEZlink("Guest", "", "00:11:22:33:44:55", node, T));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.StartEZlink("Guest", "", "", node, T));
        DevState state = new DevState();
        FosSdkJNI.GetDevState(h, T, state);
        assertEquals("Guest", state.wifiConnectedAP);
        assertEquals(1, state.isWiiConnected);
        assertEquals(FosSdkJNI.Discovery(box(), T)[0].mac, node.mac);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.StopEZlink());
    }
}
