/*
 * Checks SDK set-up, UID parsing, discovery, the states a handle passes through and the login
 * errors, with h already logged in by the base class. Handle state is read with CheckHandle into a
 * boxed Integer and compared with HandleState constants.
 */
package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.*;
import static com.daltavia.sdk.HandleState.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Set-up, UID check, discovery, handles, login and device information. */
class SdkTest extends CameraTestBase {

    @Test
    void setUpAndDeInitReleasesEveryHandle() {
        assertFalse(FosSdkJNI.GetSdkVersion().isEmpty());
        FosSdkJNI.SetLogLevel(0);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ReInitP2P());
        FosSdkJNI.DeInit();
        Integer state = box();
        // DeInit drops the handles, so h now gives HANDLEERR and the invalid state.
        assertEquals(FOSCMDRET_HANDLEERR, FosSdkJNI.CheckHandle(h, state));
        assertEquals(FOS_HANDLE_INVALIDE, state);
    }

    @Test
    void uidIsNormalisedCutOrRefused() {
        StrData uid = new StrData();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.UIDParse(" ab12cd34 ", uid, 6));
        // The UID is trimmed, upper-cased and cut to the 6 characters given: " ab12cd34 " becomes
        // AB12CD34 and then AB12CD. A hyphen or ! is refused.
        assertEquals("AB12CD", uid.str);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.UIDParse("AB12-CD34!", uid, 32));
    }

    @Test
    void discoveryFindsTheCameraWithItsCurrentName() {
        FosSdkJNI.SetDevName(h, T, "Garden");
        Integer count = box();
        FosDiscovery_Node[] nodes = FosSdkJNI.Discovery(count, T);
        // One camera answers on loopback port 88, already under the name just set.
        assertEquals(1, count);
        assertEquals("Garden", nodes[0].name);
        assertEquals("127.0.0.1", nodes[0].ip);
        assertEquals(88, nodes[0].port);
    }

    @Test
    void handleStatesFollowItsLife() {
        Integer state = box();
        int other = ipHandle("admin", "");
        // Handles start at 1, and a later Create returns a larger one. A new handle stays in INIT
        // state until login.
        assertTrue(other > h && h >= 1);
        FosSdkJNI.CheckHandle(other, state);
        assertEquals(FOS_HANDLE_INIT, state);
        int p2p = FosSdkJNI.Create2("", "", FosSdkJNI.Discovery(box(), T)[0].uid, "admin", "", 0, 0, 0, ConnectType.FOSCNTYPE_P2P, "", 3, 0);
        // GetP2PMode echoes the mode 3 given to Create2.
        assertEquals(3, FosSdkJNI.GetP2PMode(p2p));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.Login(p2p, box(), T));

        FosSdkJNI.RebootSystem(h, T);
        FosSdkJNI.CheckHandle(p2p, state);
        // Rebooting through h takes the P2P handle offline; RetainHandle brings it back and
        // reports ONLINE.
        assertEquals(FOS_HANDLE_OFFLINE, state);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.RetainHandle(p2p, state));
        assertEquals(FOS_HANDLE_ONLINE, state);
        FosSdkJNI.CancelAllNetCmd(p2p);

        FosSdkJNI.Release(p2p);
        assertEquals(FOSCMDRET_HANDLEERR, FosSdkJNI.CheckHandle(p2p, state));
        // A released handle is unknown to CheckHandle and to commands alike.
        assertEquals(FOSCMDRET_HANDLEERR, FosSdkJNI.GetDevName(p2p, T, new StrData()));
    }

    @Test
    void loginChecksCredentialsAndAddress() {
        Integer state = box(), privilege = box();
        int wrong = ipHandle("admin", "guess");
        assertEquals(FOSUSRRET_USRNAMEORPWD_ERR, FosSdkJNI.Login(wrong, privilege, T));
        FosSdkJNI.CheckHandle(wrong, state);
        // A wrong password leaves the handle online in LOGINERR state, and commands then return
        // NOLOGIN.
        assertEquals(FOS_HANDLE_ONLINE_LOGINERR, state);
        assertEquals(FOSCMDRET_NOLOGIN, FosSdkJNI.GetDevName(wrong, T, new StrData()));

        int nowhere = FosSdkJNI.Create("127.0.0.2", "", "admin", "", 88, 88, 0, ConnectType.FOSCNTYPE_IP);
        assertEquals(FOSCMDRET_NOONLINE, FosSdkJNI.Login(nowhere, privilege, T));

        LoginResult result = new LoginResult();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.LogInCGI(wrong = ipHandle("admin", ""), T, result));
        // LogInCGI succeeds on a handle that was never logged in and reports admin privilege 2.
        assertEquals(2, result.privilege);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.LogOutCGI(wrong, T));
        FosSdkJNI.Logout(h, T);
        FosSdkJNI.CheckHandle(h, state);
        // After Logout, h is in LOGOUT state; restore in the base class logs it in again before
        // the factory reset.
        assertEquals(FOS_HANDLE_LOGOUT, state);
        assertEquals(FOSCMDRET_NOLOGIN, FosSdkJNI.GetDevName(h, T, new StrData()));
    }

    @Test
    void deviceInformationFollowsTheSettings() {
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetDevName(h, T, ""));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SetDevName(h, T, "Hall"));
        StrData name = new StrData(), model = new StrData();
        FosSdkJNI.GetDevName(h, T, name);
        assertEquals("Hall", name.str);

        DevInfo info = new DevInfo();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetDevInfo(h, T, info));
        assertEquals("Hall", info.devName);
        assertNotNull(info.mac);
        ProductAllInfo all = new ProductAllInfo();
        FosSdkJNI.GetProductAllInfo(h, T, all);
        FosSdkJNI.GetProductModelName(h, T, model);
        // The model name, pan-tilt flag and model read one at a time match the fields of
        // GetProductAllInfo.
        assertEquals(all.modelName, model.str);
        Integer flag = box();
        FosSdkJNI.GetProductPtFlag(h, T, flag);
        assertEquals(all.ptFlag, flag);
        FosSdkJNI.GetProductModel(h, T, flag);
        assertEquals(all.model, flag);

        DevState state = new DevState();
        FosSdkJNI.GetDevState(h, T, state);
        assertEquals(1, state.upnpState);
        FosSdkJNI.SetUPnPConfig(h, T, 1);
        FosSdkJNI.GetDevState(h, T, state);
        // upnpState reads 1 before and 0 after SetUPnPConfig with 1. The SD sizes are decimal
        // strings parsed as long.
        assertEquals(0, state.upnpState);
        assertTrue(Long.parseLong(state.sdTotalSpace) >= Long.parseLong(state.sdFreeSpace));
    }
}
