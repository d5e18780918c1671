/*
 * Checks the simulated camera's SD-card record search and its maintenance, cloud, push and music
 * calls through FosSdkJNI, asserting each result code against the statically imported FosResult
 * constants. Before each test every file in the SD folder is deleted. sdFile then writes 100-byte
 * files with chosen modification times, so record and music listings see only the files a test
 * creates.
 */
package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** SD-card records, maintenance, cloud, push and music. The SD card is the folder camera.sd. */
class StorageTest extends CameraTestBase {
    /**
     * The camera.sd property must be set: otherwise getProperty gives null and new File throws
     * NullPointerException when the class loads.
     */
    static final File SD = new File(System.getProperty("camera.sd"));
    /**
     * JUnit gives each test a fresh temporary folder, used here for files that must stay outside
     * the SD folder.
     */
    @TempDir
    File dir;

    @BeforeEach
    void emptySd() {
        // listFiles gives null while the folder does not exist yet, and the loop then runs over an
        // empty array; a false result from delete is ignored.
        File[] all = SD.listFiles();
        for (File f : all == null ? new File[0] : all) f.delete();
    }

    /**
     * mkdirs runs first because emptySd never creates the folder. setLastModified takes
     * milliseconds, and the test fails if the file system refuses the time.
     */
    static void sdFile(String name, long seconds) throws IOException {
        File f = new File(SD, name);
        SD.mkdirs();
        Files.write(f.toPath(), new byte[100]);
        assertTrue(f.setLastModified(seconds * 1000));
    }

    @Test
    void recordsAreTheSdFilesWithinTheTimeRange() throws IOException {
        // Writes rec10.mp4 to rec21.mp4 at 1_000_000_000 to 1_000_000_660 in 60-second steps; the
        // two-digit names make name order match time order.
        for (int i = 0; i < 12; i++) sdFile("rec" + (10 + i) + ".mp4", 1_000_000_000 + i * 60);
        // 1_100_000_000 lies past endTime, so late.mp4 is outside the range.
        sdFile("late.mp4", 1_100_000_000);
        // This time lies inside the range, yet the count of 12 below expects the .mp3 file to be
        // left out of the records.
        sdFile("song.mp3", 1_000_000_100);
        // The index is reloaded so that the files just written are searched.
        FosSdkJNI.ReloadRecordindex(h, T);
        SearchRecordPara para = new SearchRecordPara();
        para.startTime = 1_000_000_000;
        // The end is 1_000_000_660, the time of rec21; a count of 12 needs the end to be
        // inclusive.
        para.endTime = 1_000_000_000 + 11 * 60;
        RecordList list = new RecordList();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetRecordList(h, para, T, list));
        assertEquals(12, list.totalCnt);
        // Only the first 10 of the 12 matches come back in one page.
        assertEquals(10, list.curCnt);
        // Starting at match 10 leaves 12 - 10 = 2 records for the second page.
        para.startNo = 10;
        FosSdkJNI.GetRecordList2(h, para, T, list);
        assertEquals(2, list.curCnt);
        // Each entry is name, seconds and size; rec21 is the 12th match (i = 11), at 1_000_000_000
        // + 11 * 60 with 100 bytes.
        assertEquals("rec21.mp4,1000000660,100", list.recordInfo[1]);
    }

    @Test
    void maintenanceExportsImportsRebootsAndResets() throws IOException {
        FosSdkJNI.SetDevName(h, T, "Saved");
        StrData file = new StrData(), name = new StrData();
        // The export is taken while the name is "Saved", so the import below must bring that name
        // back.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ExportConfig(h, T, file));
        FosSdkJNI.SetDevName(h, T, "Changed");
        Integer result = box();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.ImportConfig(h, T, file.str, result));
        // An import result of 0 marks success; the failed import below sets 1.
        assertEquals(0, result);
        FosSdkJNI.GetDevName(h, T, name);
        assertEquals("Saved", name.str);
        File other = new File(dir, "other.bin");
        Files.write(other.toPath(), "not a configuration".getBytes());
        // A file that is not an exported configuration is refused.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.ImportConfig(h, T, other.getPath(), result));
        assertEquals(1, result);

        // Any readable existing file is accepted as firmware, even a non-image; a missing path
        // fails.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.FwUpgrade(h, T, other.getPath(), result));
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.FwUpgrade(h, T, new File(dir, "none.bin").getPath(), result));
        GeneratePubkey first = new GeneratePubkey(), second = new GeneratePubkey();
        FosSdkJNI.GetGeneratePubKey(h, T, first);
        FosSdkJNI.GetGeneratePubKey(h, T, second);
        // Each call is expected to produce a new key.
        assertNotEquals(first.pubKey, second.pubKey);
        // The factory reset is expected to refuse this key and leave a non-zero result.
        assertNotEquals(FOSCMDRET_OK, FosSdkJNI.ToolResetToFactory(h, T, 0, "any key", result));
        assertNotEquals(0, result);
        TimingRebootConfig reboot = new TimingRebootConfig();
        reboot.isEnable = 1;
        reboot.intervalDay = 7;
        FosSdkJNI.SetTimingRebootConfig(h, T, reboot);
        // Reading into a new object shows that the value was stored, not left over from the set
        // call.
        FosSdkJNI.GetTimingRebootConfig(h, T, reboot = new TimingRebootConfig());
        assertEquals(7, reboot.intervalDay);

        // A guest account with an empty password exists before the reboot and the factory reset.
        FosSdkJNI.AddAccount(h, T, "guest", "", 0);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.RebootSystem(h, T));
        // After the reboot the same handle is expected to need a new login.
        assertEquals(FOSCMDRET_NOLOGIN, FosSdkJNI.GetDevName(h, T, name));
        FosSdkJNI.Login(h, box(), T);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.RestoreToFactorySetting(h, T));
        FosSdkJNI.GetDevName(h, T, name);
        // The factory reset brings the name back to its default, "Camera".
        assertEquals("Camera", name.str);
        // The reset also removed the guest account, so this login fails.
        assertEquals(FOSUSRRET_USRNAMEORPWD_ERR, FosSdkJNI.Login(ipHandle("guest", ""), box(), T));
    }

    @Test
    void cloudServerTokenAndQuota() throws IOException {
        CloudServerInfo server = new CloudServerInfo();
        server.isEnable = 1;
        server.cloudServer = 2;
        FosSdkJNI.SelectCloudServer(h, T, server);
        CloudConfig config = new CloudConfig();
        FosSdkJNI.GetCloudConfig(h, T, config);
        assertEquals(2, config.cloudServer);
        // A token request without an authorization code is refused.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.GetCloudToken(h, T, config));
        config.authorizationCode = "code-1";
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetCloudToken(h, T, config));
        String token = config.accessToken;
        config.authorizationCode = "code-2";
        FosSdkJNI.GetCloudToken(h, T, config);
        // A different code is expected to give a different token.
        assertNotEquals(token, config.accessToken);
        FosSdkJNI.GetCloudQuota(h, T, config);
        // The SD folder was emptied before the test, so little of the quota is in use.
        assertTrue(config.quota > config.userd);
        config.authAddr = "127.0.0.1:" + greeter("220 cloud\r\n");
        assertEquals(FOSCMDRET_OK, FosSdkJNI.TestCloudServer(h, T, config));
        // Only the first test against this address succeeds; the second one at the same address is
        // expected to fail.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.TestCloudServer(h, T, config));
    }

    @Test
    void pushTestsTheServerAndRecordsOperations() throws IOException {
        PushConfig push = new PushConfig();
        push.isEnable = 1;
        push.server = "127.0.0.1";
        push.port = greeter("220 push\r\n");
        FosSdkJNI.SetPushConfig(h, T, push);
        // The config is read back, so the server test uses the stored values.
        FosSdkJNI.GetPushConfig(h, T, push = new PushConfig());
        assertEquals(FOSCMDRET_OK, FosSdkJNI.TestPushServer(h, T, push));
        PushOperateInfo info = new PushOperateInfo();
        info.user_id = 7;
        // A cmd_oper of 0, the field's default, binds the user; the next call with 1 unbinds it.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PushOperate(h, T, info));
        info.cmd_oper = 1;
        assertEquals(FOSCMDRET_OK, FosSdkJNI.PushOperate(h, T, info));
        // Unbinding twice fails because nothing is bound any more.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.PushOperate(h, T, info));
        info.cmd_oper = 5;
        // A cmd_oper of 5 lies outside 0..1.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.PushOperate(h, T, info));
    }

    @Test
    void musicListsPlayAndMove() throws IOException {
        sdFile("a.mp3", 1_000_000);
        sdFile("b.wav", 1_000_000);
        FosSdkJNI.SetMusicDefaultListRefresh(h, T);
        MusicList list = new MusicList();
        FosSdkJNI.GetMusicsNameOfList(h, T, "default", list);
        // The default list holds the audio files in name order.
        assertArrayEquals(new String[]{"a.mp3", "b.wav"}, list.musicName);
        list.musicListName = "mine";
        // The duplicate entry is kept, which makes the total of 3 below.
        list.musicName = new String[]{"b.wav", "a.mp3", "b.wav"};
        CurListInfo current = new CurListInfo();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.AddMusicList(h, T, list, current));
        // Two lists now exist, "default" and "mine".
        assertEquals(2, current.listCount);
        // A second list with the same name is refused.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.AddMusicList(h, T, list, current));
        MusicListNameList names = new MusicListNameList();
        FosSdkJNI.GetMusicListsName(h, T, names);
        assertArrayEquals(new String[]{"default", "mine"}, names.listName);

        MusicPlayStateInfo state = new MusicPlayStateInfo();
        state.listName = "mine";
        state.index = 2;
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SetMusicPlayStart(h, T, state));
        // Starting at index 2 of 3, the first next wraps to 0, the second goes to 1, and the
        // previous call below returns to 0.
        FosSdkJNI.SetMusicPlayNext(h, T);
        FosSdkJNI.SetMusicPlayNext(h, T);
        FosSdkJNI.SetMusicPlayPre(h, T);
        FosSdkJNI.SetMusicPlayMode(h, T, MusicPlayMode.LISTLOOP);
        FosSdkJNI.GetMusicPlayState(h, T, state = new MusicPlayStateInfo());
        assertEquals(1, state.isPlaying);
        assertEquals(0, state.index);
        assertEquals(3, state.musicTotal);
        assertEquals(MusicPlayMode.LISTLOOP, state.mode);
        // Mode 0 is expected to be outside the allowed range.
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetMusicPlayMode(h, T, 0));
        FosSdkJNI.SetMusicDormantTime(h, T, 30);
        Integer value = box();
        FosSdkJNI.GetMusicDormantTime(h, T, value);
        assertEquals(30, value);
        FosSdkJNI.SetMusicPlayStop(h, T);
        FosSdkJNI.GetMusicPlayState(h, T, state);
        assertEquals(0, state.isPlaying);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.DelMusicList(h, T, "mine", current));
        assertEquals(1, current.listCount);
        // After the delete, the list is gone, so the lookup fails.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.GetMusicsNameOfList(h, T, "mine", list));
    }
}
