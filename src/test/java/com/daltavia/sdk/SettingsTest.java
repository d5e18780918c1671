/*
 * Changes settings through h and checks each one by the matching getter, by GetDevState, by
 * Discovery or by the event queue. The base class restores factory settings after every test, and
 * untouched values asserted here, such as contrast 50, are those defaults. Getters fill objects
 * passed in, so several tests pass a fresh object and the values read can only come from the
 * camera.
 */
package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import org.junit.jupiter.api.Test;

/** The camera's settings and the events they queue. */
class SettingsTest extends CameraTestBase {

    @Test
    void aChangeQueuesItsEventForEveryLoggedInHandle() {
        int other = ipHandle("admin", "");
        FosSdkJNI.Login(other, box(), T);
        FosEvet_Data event = new FosEvet_Data();
        // Each logged-in handle has its own event queue, which stays empty until a change.
        assertNotEquals(FOSCMDRET_OK, FosSdkJNI.GetEvent(other, event));
        FosSdkJNI.MirrorVideo(h, T, 1);
        FosSdkJNI.SetAudioVolume(h, T, 30);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetEvent(other, event));
        assertEquals(EventID.MIRRORFLIP_EVENT_CHG, event.id);
        // Events come out in change order: other first gets the mirror change, whose data is "1"
        // in its first len bytes.
        assertEquals("1", new String(event.data, 0, event.len));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetEvent(h, event));
        FosSdkJNI.GetEvent(h, event);
        assertEquals(EventID.AUDIO_VOLUME_CHG, event.id);
        // The handle that made the changes gets them too, mirror then volume, after which its
        // queue is empty.
        assertNotEquals(FOSCMDRET_OK, FosSdkJNI.GetEvent(h, event));
    }

    @Test
    void imageCommandsChangeOneValueAndDefaultResetsAll() {
        FosImge image = new FosImge();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ImageCmd(h, ImgCmd.FOSIMAGE_BRIGHTNESS, 80, T));
        FosSdkJNI.ImageCmd(h, ImgCmd.FOSIMAGE_HUE, 10, T);
        FosSdkJNI.GetImageSetting(h, image, T);
        assertEquals(80, image.brightness);
        assertEquals(10, image.hue);
        assertEquals(50, image.contrast);
        // A value command changes only its own field, with contrast staying 50. DEFALUT with 0
        // puts brightness back to 50, and command 6 is refused.
        FosSdkJNI.ImageCmd(h, ImgCmd.FOSIMAGE_DEFALUT, 0, T);
        FosSdkJNI.GetImageSetting(h, image, T);
        assertEquals(50, image.brightness);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.ImageCmd(h, 6, 10, T));

        Integer value = box();
        FosSdkJNI.FlipVideo(h, T, 1);
        FosSdkJNI.GetFlipState(h, T, value);
        assertEquals(1, value);
        FosSdkJNI.SetRatio(h, T, 2);
        FosSdkJNI.GetRatio(h, T, value);
        assertEquals(2, value);
    }

    @Test
    void streamParametersChangeTheEntryAtTheirStreamType() {
        VideoStreamParam param = new VideoStreamParam();
        param.streamType = 1;
        param.resolution = FosStreamType.RESOLUTION_VGA640_360;
        param.bitRate = 700;
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SetSubVideoStreamParam(h, param, T));
        VideoStreamListParam list = new VideoStreamListParam(), main = new VideoStreamListParam();
        FosSdkJNI.GetSubVideoStreamParam(h, T, list);
        FosSdkJNI.GetVideoStreamParam(h, T, main);
        assertArrayEquals(new int[]{3, 3, 2, 5}, list.resolution);
        // Only the sub list's entry at index streamType 1 takes the new resolution and bit rate
        // 700; the main list's bitRate[1] stays different.
        assertEquals(700, list.bitRate[1]);
        assertNotEquals(700, main.bitRate[1]);
        param.resolution = FosStreamType.RESOLUTION_NONE;
        // RESOLUTION_NONE and main stream type 4 are refused.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetVideoStreamParam(h, param, T));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetMainVideoStreamType(h, T, 4));

        PortInfo ports = new PortInfo();
        FosSdkJNI.GetPortInfo(h, T, ports);
        ports.webPort = 8080;
        FosSdkJNI.SetPortInfo(h, T, ports);
        StrData url = new StrData();
        FosSdkJNI.GetMJStream(h, T, url);
        // The MJPEG stream URL follows the web port set in PortInfo.
        assertTrue(url.str.startsWith("http://127.0.0.1:8080/"), url.str);
    }

    @Test
    void osdAndRecordSettingsRoundTrip() {
        OSDSetting osd = new OSDSetting();
        osd.dispPos = 2;
        FosSdkJNI.SetOSDSetting(h, osd, T);
        OSDMaskArea area = new OSDMaskArea(), read = new OSDMaskArea();
        area.x1 = new int[]{1, 2};
        area.y2 = new int[]{3, 4};
        FosSdkJNI.SetOsdMaskArea(h, area, T);
        FosSdkJNI.GetOsdMaskArea(h, T, read);
        // Only x1 and y2 are set, and y2 reads back.
        assertArrayEquals(area.y2, read.y2);
        FosSdkJNI.GetOSDSetting(h, T, osd = new OSDSetting());
        assertEquals(2, osd.dispPos);
        // The display position reads back 2, and the timestamp flag 0 sent by the bare OSDSetting
        // stays 0.
        assertEquals(0, osd.isEnableTimeStamp);

        LocalAlarmRecordConfig local = new LocalAlarmRecordConfig();
        local.isEnableLocalAlarmRecord = 1;
        local.localAlarmRecordSecs = 30;
        FosSdkJNI.SetLocalAlarmRecordConfig(h, local, T);
        FosSdkJNI.GetLocalAlarmRecordConfig(h, T, local = new LocalAlarmRecordConfig());
        assertEquals(30, local.localAlarmRecordSecs);
        ScheduleRecordConfig schedule = new ScheduleRecordConfig();
        schedule.isEnable = 1;
        schedule.schedules = new int[]{7, 0, 7, 0, 7, 0, 7};
        FosSdkJNI.SetScheduleRecordConfig(h, schedule, T);
        DevState state = new DevState();
        FosSdkJNI.GetDevState(h, T, state);
        // An enabled schedule of 7 entries shows in GetDevState as record 1.
        assertEquals(1, state.record);
        RecordPath path = new RecordPath();
        FosSdkJNI.GetRecordPath(h, T, path);
        // The record path's capacity is positive and not below its free capacity.
        assertTrue(path.totalCapacity >= path.freeCapacity && path.totalCapacity > 0);
    }

    @Test
    void alarmSettingsAndSensorStates() {
        IOAlarmConfig io = new IOAlarmConfig();
        io.isEnable = 1;
        io.schedules = new int[]{1, 2, 3};
        FosSdkJNI.SetIOAlarmConfig(h, io, T);
        FosSdkJNI.GetIOAlarmConfig(h, T, io = new IOAlarmConfig());
        // The IO alarm schedule reads back as the 3 entries given.
        assertArrayEquals(new int[]{1, 2, 3}, io.schedules);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ClearIOAlarmOutput(h, T));
        MotionDetectConfig motion = new MotionDetectConfig();
        motion.isEnable = 1;
        motion.sensitivity = 3;
        FosSdkJNI.SetMotionDetectConfig(h, T, motion);
        FosEvet_Data event = new FosEvet_Data();
        FosSdkJNI.GetEvent(h, event);
        // Enabling motion detection queues its event on h.
        assertEquals(EventID.MOTION_DETECT_ENABLE_STATE_CHG, event.id);
        DevState state = new DevState();
        FosSdkJNI.SetPCAudioAlarmCfg(h, T, 1);
        FosSdkJNI.GetDevState(h, T, state);
        assertEquals(1, state.motionDetectAlarm);
        // GetDevState then reports both the motion and the sound alarm flags as 1.
        assertEquals(1, state.soundAlarm);

        Integer reading = box();
        FosSdkJNI.GetTemperatureState(h, T, reading);
        assertEquals(0, reading);
        TempAlarmConfig temperature = new TempAlarmConfig();
        temperature.topLimit = 20;
        FosSdkJNI.SetTemperatureAlarmConfig(h, T, temperature);
        FosSdkJNI.GetTemperatureState(h, T, reading);
        // Temperature state reads 0 by default and 1 once the top limit is set to 20; humidity
        // limits of 60 to 90 give 2.
        assertEquals(1, reading);
        HumidityAlarmConfig humidity = new HumidityAlarmConfig();
        humidity.topLimit = 90;
        humidity.lowerLimit = 60;
        FosSdkJNI.SetHumidityAlarmConfig(h, T, humidity);
        FosSdkJNI.GetHumidityState(h, T, reading);
        assertEquals(2, reading);
    }

    @Test
    void rs485AndNetworkSettings() {
        Fos485Info rs485 = new Fos485Info();
        rs485.rs485Addr = 5;
        rs485.rs485Baud = 2;
        FosSdkJNI.PTZSet85Info(h, rs485, T);
        FosSdkJNI.PTZGet85Info(h, T, rs485 = new Fos485Info());
        assertEquals(5, rs485.rs485Addr);
        // The RS-485 address and baud value read back as set.
        assertEquals(2, rs485.rs485Baud);

        IPInfo ip = new IPInfo();
        FosSdkJNI.GetIpInfo(h, T, ip);
        ip.mask = "255.255.0.0";
        FosSdkJNI.SetIpInfo(h, T, ip);
        // The new subnet mask shows in the discovery node.
        assertEquals("255.255.0.0", FosSdkJNI.Discovery(box(), T)[0].mask);
        DDNSConfig ddns = new DDNSConfig();
        ddns.isEnable = 1;
        ddns.hostName = "cam.example.org";
        FosSdkJNI.SetDDNSConfig(h, T, ddns);
        P2PInfo p2p = new P2PInfo();
        FosSdkJNI.GetP2PInfo(h, T, p2p);
        // GetP2PInfo reports the same UID as discovery, and P2P port 0 is refused.
        assertEquals(FosSdkJNI.Discovery(box(), T)[0].uid, p2p.uid);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetP2PPort(h, T, 0));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ChangeNetMode(h, T, 1));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.ChangeNetMode(h, T, 2));
        Integer mode = box();
        FosSdkJNI.GetWifiMode(h, T, mode);
        // Net mode 1 is accepted and 2 refused; wifi mode then reads 1, and the device state shows
        // wifi connected.
        assertEquals(1, mode);
        DevState state = new DevState();
        FosSdkJNI.GetDevState(h, T, state);
        assertEquals(1, state.isWiiConnected);
        assertEquals(0, state.ddnsState);
        // With DDNS enabled, the device state shows ddnsState 0 and the host name as url.
        assertEquals("cam.example.org", state.url);
    }

    @Test
    void theClockRunsOnFromWhatWasSet() {
        DevSystemTime time = new DevSystemTime();
        time.year = 2030;
        time.mon = 1;
        time.day = 2;
        time.hour = 3;
        time.timeZone = 3600;
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SetSystemTime(h, T, time));
        DevSystemTime now = new DevSystemTime();
        FosSdkJNI.GetSystemTime(h, T, now);
        LocalDateTime read = LocalDateTime.of(now.year, now.mon, now.day, now.hour, now.minute, now.sec);
        // Minute and second stay 0, so the clock must read less than 5 seconds past the hour set;
        // an earlier reading would also pass.
        assertTrue(ChronoUnit.SECONDS.between(LocalDateTime.of(2030, 1, 2, 3, 0), read) < 5);
        assertEquals(3600, now.timeZone);
        time.mon = 13;
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetSystemTime(h, T, time));
    }

    @Test
    void lightsSwitchAndReport() {
        Integer result = box();
        DevState state = new DevState();
        FosSdkJNI.SetInfraLedConfig(h, T, 1);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.OpenInfraLed(h, T, result));
        assertEquals(1, result);
        FosSdkJNI.GetDevState(h, T, state);
        // With LED config 1, OpenInfraLed reports 1 and the state reads 1; closing gives state 2,
        // and config 3 is refused.
        assertEquals(1, state.infraLedState);
        FosSdkJNI.CloseInfraLed(h, T, result);
        FosSdkJNI.GetDevState(h, T, state);
        assertEquals(2, state.infraLedState);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetInfraLedConfig(h, T, 3));

        ScheduleInfraledConfig schedule = new ScheduleInfraledConfig();
        schedule.startHour = new int[]{19, 20, 21};
        FosSdkJNI.SetScheduleInfraLedConfig(h, T, schedule);
        FosSdkJNI.GetScheduleInfraLedConfig(h, T, schedule = new ScheduleInfraledConfig());
        // The infrared schedule's start hours and the night light state read back as set.
        assertArrayEquals(new int[]{19, 20, 21}, schedule.startHour);
        FosSdkJNI.SetNightLightState(h, T, 1);
        FosSdkJNI.GetNightLightState(h, T, result);
        assertEquals(1, result);
    }
}
