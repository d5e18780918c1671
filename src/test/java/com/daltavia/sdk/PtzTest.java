/*
 * Checks pan, tilt, zoom and presets through the picture. mark snaps a 320x240 frame and returns
 * the first and last red x on row 60, so a pan shifts these edges and zoom widens the gap between
 * them. add calls PTZAddPresetPoint with an expected result and checks the returned count against
 * the names. Guard, self-test and cruise calls take preset names, so each test adds presets first.
 */
package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import org.junit.jupiter.api.Test;

/** Pan, tilt and zoom, presets, guard and self-test, cruise. The camera's position shows in its picture. */
class PtzTest extends CameraTestBase {

    /** The left and right edges of the red mark along the row at y in a 320x240 snapshot. */
    int[] mark() throws IOException {
        byte[] buffer = new byte[100_000];
        Integer length = box();
        FosSdkJNI.NetSnapScale(h, T, buffer, length, 320, 240, 90);
        BufferedImage im = MediaTest.decode(buffer, length);
        int left = -1, right = -1;
        // Both values stay -1 when row 60 has no red pixel.
        for (int x = 0; x < 320; x++) if (MediaTest.red(im, x, 60)) { if (left < 0) left = x; right = x; }
        return new int[]{left, right};
    }

    void add(String name, int expected) {
        ResetPointList list = new ResetPointList();
        assertEquals(expected, FosSdkJNI.PTZAddPresetPoint(h, name, T, list));
        // This is checked on every call, refused ones included.
        assertEquals(list.pointCnt, list.pointName.length);
    }

    @Test
    void movesZoomAndFocusChangeThePicture() throws IOException {
        int[] home = mark();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZSetSpeed(h, PtzSpeed.FOSPTZ_VERY_FAST, T));
        FosSdkJNI.PtzCmd(h, PtzCmd.FOSPTZ_RIGHT, T);
        FosSdkJNI.PtzCmd(h, PtzCmd.FOSPTZ_STOP, T);
        // At very fast speed, one RIGHT followed by STOP moves the left edge 16 pixels, within 2.
        assertEquals(home[0] + 16, mark()[0], 2);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PtzCmd(h, 10, T));
        // Command 10 and speed 5 are refused, and the speed read back is still very fast.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZSetSpeed(h, 5, T));
        Integer speed = box();
        FosSdkJNI.PTZGetSpeed(h, T, speed);
        assertEquals(PtzSpeed.FOSPTZ_VERY_FAST, speed);
        FosSdkJNI.PtzCmd(h, PtzCmd.FOSPTZ_CENTER, T);
        // CENTER brings both edges back exactly to home.
        assertArrayEquals(home, mark());

        FosSdkJNI.PTZSetZoomSpeed(h, PtzZoomSpeed.FOSPTZZOOM_FAST, T);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZZoom(h, 0, T));
        int[] zoomed = mark();
        // PTZZoom with 0 widens the mark; zoom and focus value 3 are refused.
        assertTrue(zoomed[1] - zoomed[0] > home[1] - home[0]);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZZoom(h, 3, T));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZFocus(h, PtzFocusCmd.FOSPTZ_FOCUSFAR, T));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZFocus(h, 3, T));
    }

    @Test
    void presetsStorePositionsAndGuardSelfTestUseThem() throws IOException {
        add("door", FOSCMDRET_OK);
        int[] door = mark();
        FosSdkJNI.PtzCmd(h, PtzCmd.FOSPTZ_DOWN, T);
        add("gate", FOSCMDRET_OK);
        // A name already stored and an empty name are both refused, and the list keeps the order
        // of adding.
        add("door", FOSCMDRET_FAILD);
        add("", FOSCMDRET_FAILD);
        ResetPointList list = new ResetPointList();
        FosSdkJNI.PTZGetPresetPointList(h, T, list);
        assertArrayEquals(new String[]{"door", "gate"}, list.pointName);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZGoToPresetPoint(h, "door", T));
        assertArrayEquals(door, mark());
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.PTZGoToPresetPoint(h, "roof", T));

        // The guard position, like GoToPresetPoint, must name a stored preset.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.PTZSetGuardPosition(h, "roof", T));
        FosSdkJNI.PTZSetGuardPosition(h, "gate", T);
        StrData point = new StrData();
        FosSdkJNI.PTZGetGuardPosition(h, point, T);
        assertEquals("gate", point.str);
        FosSdkJNI.PTZSetPrePointForSelfTest(h, "door", T);
        FosSdkJNI.PTZGetPrePointForSelfTest(h, T, point);
        assertEquals("door", point.str);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZSetSelfTestMode(h, 3, T));
        FosSdkJNI.PTZSetGuardPositionBackTime(h, 30, T);
        Integer backTime = box();
        FosSdkJNI.PTZGetGuardPositionBackTime(h, backTime, T);
        assertEquals(30, backTime);

        // Delete writes the remaining presets into the same list argument.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZDelPresetPoint(h, "gate", T, list));
        assertArrayEquals(new String[]{"door"}, list.pointName);
        // With only door left, p1 to p15 make 16 presets, so p16 as the seventeenth fails.
        for (int i = 1; i < 16; i++) add("p" + i, FOSCMDRET_OK);
        add("p16", FOSCMDRET_FAILD);
    }

    @Test
    void cruiseMapsAreListsOfPresets() {
        add("a", FOSCMDRET_OK);
        add("b", FOSCMDRET_OK);
        CruiseMapInfo map = new CruiseMapInfo();
        map.cruiseMapName = "tour";
        map.pointName = new String[]{"a", "b", "x"};
        // A map that names a point which isn't a preset is refused. A valid map reads back in the
        // order given, b before a.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZSetCruiseMap(h, map, T));
        map.pointName = new String[]{"b", "a"};
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZSetCruiseMap(h, map, T));
        CruiseMapInfo read = new CruiseMapInfo();
        FosSdkJNI.PTZGetCruiseMapInfo(h, "tour", T, read);
        assertArrayEquals(map.pointName, read.pointName);
        CruiseMapList maps = new CruiseMapList();
        FosSdkJNI.PTZGetCruiseMapList(h, T, maps);
        assertArrayEquals(new String[]{"tour"}, maps.cruiseMapName);

        CruisePrePointLingerTime linger = new CruisePrePointLingerTime();
        linger.cruiseMapName = "tour";
        linger.lingerTime = new int[]{5};
        // Linger times match the map's points by position, with pointName left unset. One time for
        // two points is refused; two times are stored.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZSetCruisePrePointLingerTime(h, linger, T));
        linger.lingerTime = new int[]{5, 9};
        FosSdkJNI.PTZSetCruisePrePointLingerTime(h, linger, T);
        FosSdkJNI.PTZGetCruisePrePointLingerTime(h, "tour", T, linger = new CruisePrePointLingerTime());
        assertArrayEquals(new int[]{5, 9}, linger.lingerTime);

        // Starting a map that doesn't exist fails.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.PTZStartCruise(h, "none", T));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZStartCruise(h, "tour", T));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZStopCruise(h, T));
        // Control mode 2 is refused. Loop count, cruise time and custom time each read back as
        // set.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PTZSetCruiseCtrlMode(h, 2, T));
        FosSdkJNI.PTZSetCruiseCtrlMode(h, CruiseCtrlMode.CRUISECTRLMODE_LOOPCOUNT, T);
        FosSdkJNI.PTZSetCruiseLoopCnt(h, 3, T);
        Integer value = box();
        FosSdkJNI.PTZGetCruiseLoopCnt(h, T, value);
        assertEquals(3, value);
        FosSdkJNI.PTZSetCruiseTime(h, 60, T);
        // GetCruiseTime takes value before the timeout, unlike GetCruiseLoopCnt.
        FosSdkJNI.PTZGetCruiseTime(h, value, T);
        assertEquals(60, value);
        CruiseTimeCustomed custom = new CruiseTimeCustomed();
        custom.time = 90;
        custom.customed = 1;
        FosSdkJNI.PTZSetCruiseTimeCustomed(h, custom, T);
        FosSdkJNI.PTZGetCruiseTimeCustomed(h, custom = new CruiseTimeCustomed(), T);
        assertEquals(90, custom.time);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PTZDelCruiseMap(h, "tour", T));
        // After the map is deleted, its info is no longer found.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.PTZGetCruiseMapInfo(h, "tour", T, read));
    }
}
