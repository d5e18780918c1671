/*
 * Checks the media calls of a logged-in handle by decoding what they return. JPEG buffers go
 * through decode, red and white probe a red mark and near-white pixels, and audio frames are read
 * as 16-bit samples. Several tests share one pattern: a data call fails before the matching Open,
 * succeeds while open and fails again after Close. Files go into the per-test temporary directory
 * dir.
 */
package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Live video and audio, talk, snapshots, picture scaling and recording. */
class MediaTest extends CameraTestBase {
    @TempDir
    File dir;

    /**
     * Only the first length bytes are decoded, length being the byte count a call wrote into its
     * boxed Integer.
     */
    static BufferedImage decode(byte[] jpeg, Integer length) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(jpeg, 0, length));
    }

    static boolean red(BufferedImage im, int x, int y) {
        int p = im.getRGB(x, y);
        // Shifts bind tighter than &, so this reads the red and green channels. A pixel counts as
        // red when red exceeds 200 and green is under 80, with blue ignored: 0xFF2010 has red 255
        // and green 32, so it counts.
        return (p >> 16 & 255) > 200 && (p >> 8 & 255) < 80;
    }

    static int white(BufferedImage im) {
        int n = 0;
        // The mask keeps the top three bits of each channel, so a pixel counts only when R, G and
        // B are all at least 224: 0xF0E8E1 counts, 0xDFFFFF does not.
        for (int y = 0; y < im.getHeight(); y++) for (int x = 0; x < im.getWidth(); x++) if ((im.getRGB(x, y) & 0xE0E0E0) == 0xE0E0E0) n++;
        return n;
    }

    @Test
    void videoFramesComeAtTheStreamResolutionWhileOpen() throws IOException {
        FrameData frame = new FrameData();
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.GetVideoData(h, frame, 0));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.OpenVideo(h, 0, T));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetVideoData(h, frame, 0));
        // At stream 0 a frame holds 1.5 bytes per pixel of 1920x1080, which is 3,110,400 bytes.
        // After stream type 2, asking with 1 gives a 640-wide frame at 3 bytes per pixel, 921,600
        // bytes, while 9 is refused.
        assertEquals(1920 * 1080 * 3 / 2, frame.len);
        FosSdkJNI.SetMainVideoStreamType(h, T, 2);
        FosSdkJNI.GetVideoData(h, frame, 1);
        assertEquals(640, frame.width);
        assertEquals(640 * 480 * 3, frame.len);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.GetVideoData(h, frame, 9));
        byte[] buffer = new byte[200_000];
        Integer length = box();
        // GetRawData reports a JPEG of 480 rows through length, and the same call with a capacity
        // of 100 returns BUFFULL.
        assertEquals(FOSCMDRET_OK, FosSdkJNI.GetRawData(h, buffer, buffer.length, length));
        assertEquals(480, decode(buffer, length).getHeight());
        assertEquals(FOSCMDRET_BUFFULL, FosSdkJNI.GetRawData(h, buffer, 100, length));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SetWebRtcState(h, 1));
        FosSdkJNI.CloseVideo(h, T);
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.GetRawData(h, buffer, buffer.length, length));
    }

    @Test
    void audioLoudnessFollowsTheVolume() {
        FrameData frame = new FrameData();
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.GetAudioData(h, frame));
        FosSdkJNI.OpenAudio(h, 0, T);
        int[] peaks = new int[2];
        for (int i = 0; i < 2; i++) {
            FosSdkJNI.SetAudioVolume(h, T, i == 0 ? 10 : 90);
            assertEquals(FOSCMDRET_OK, FosSdkJNI.GetAudioData(h, frame));
            assertEquals(MediaType.FOSMEDIATYPE_AUDIO, frame.type);
            // Each sample is two bytes, low byte first. The low byte is masked to unsigned and the
            // high byte keeps its sign, so the bytes 0x00 0x80 give short -32768 and a peak of
            // 32768.
            for (int s = 0; s < frame.len; s += 2) peaks[i] = Math.max(peaks[i], Math.abs((short) (frame.data[s] & 255 | frame.data[s + 1] << 8)));
        }
        // Raising the volume from 10 to 90 must raise the peak more than fivefold; the message
        // shows both peaks.
        assertTrue(peaks[1] > peaks[0] * 5, peaks[0] + " " + peaks[1]);
        Integer volume = box();
        FosSdkJNI.GetAudioVolume(h, T, volume);
        assertEquals(90, volume);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SetAudioVolume(h, T, 101));
        FosSdkJNI.CloseAudio(h, T);
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.GetAudioData(h, frame));
    }

    @Test
    void talkTakesDataOnlyWhileOpen() {
        byte[] data = new byte[320];
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.SendTalkData(h, data, data.length));
        FosSdkJNI.OpenTalk(h, T);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.SendTalkData(h, data, data.length));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.SendTalkData(h, data, data.length + 1));
        FosSdkJNI.CloseTalk(h, T);
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.SendTalkData(h, data, data.length));
    }

    @Test
    void snapshotsFollowThePictureSettings() throws IOException {
        byte[] buffer = new byte[500_000];
        Integer length = box();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.NetSnap(h, T, buffer, length));
        assertEquals(1920, decode(buffer, length).getWidth());
        // NetSnap fits a full 1920-wide JPEG into 500,000 bytes, while SnapFile2 with a capacity
        // of 1000 reports BUFFULL.
        assertEquals(FOSCMDRET_BUFFULL, FosSdkJNI.SnapFile2(h, T, buffer, 1000, length));
        FosSdkJNI.NetSnapScale(h, T, buffer, length, 320, 240, 90);
        BufferedImage plain = decode(buffer, length);
        // In the 320x240 picture the red mark sits at x 80, not 240, and some near-white pixels
        // appear. After a default OSDSetting is applied, none remain.
        assertTrue(red(plain, 80, 60) && !red(plain, 240, 60));
        assertTrue(white(plain) > 0);
        FosSdkJNI.SetOSDSetting(h, new OSDSetting(), T);
        FosSdkJNI.NetSnapScale(h, T, buffer, length, 320, 240, 90);
        assertEquals(0, white(decode(buffer, length)));
        FosSdkJNI.MirrorVideo(h, T, 1);
        FosSdkJNI.ImageCmd(h, ImgCmd.FOSIMAGE_BRIGHTNESS, 100, T);
        FosSdkJNI.NetSnapScale(h, T, buffer, length, 320, 240, 90);
        BufferedImage mirrored = decode(buffer, length);
        // Mirroring moves the mark to x 240, that is 320 minus 80, and brightness 100 raises the
        // centre pixel's blue channel by more than 50.
        assertTrue(red(mirrored, 240, 60) && !red(mirrored, 80, 60));
        assertTrue((mirrored.getRGB(160, 120) & 255) > (plain.getRGB(160, 120) & 255) + 50);

        File picture = new File(dir, "snap.jpg");
        assertEquals(FOSCMDRET_OK, FosSdkJNI.NetSnapPicture(h, T, picture.getPath()));
        assertEquals(1080, ImageIO.read(picture).getHeight());
        // DecSnap works only while video is open. With stream 1 it gives 360 rows, DecSnapScale
        // gives 100 columns, a 10-byte array is full, and DecSnapPic rewrites the file 640 wide.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.DecSnap(h, buffer, length));
        FosSdkJNI.OpenVideo(h, 1, T);
        FosSdkJNI.DecSnap(h, buffer, length);
        assertEquals(360, decode(buffer, length).getHeight());
        assertEquals(FOSCMDRET_OK, FosSdkJNI.DecSnapScale(h, buffer, length, 100, 50, 50));
        assertEquals(100, decode(buffer, length).getWidth());
        assertEquals(FOSCMDRET_BUFFULL, FosSdkJNI.DecSnap(h, new byte[10], length));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.DecSnapPic(h, picture.getPath()));
        assertEquals(640, ImageIO.read(picture).getWidth());
    }

    @Test
    void localPicturesAreScaled() throws IOException {
        File picture = new File(dir, "snap.jpg");
        FosSdkJNI.NetSnapPicture(h, T, picture.getPath());
        byte[] buffer = new byte[100_000];
        Integer length = box();
        assertEquals(FOSCMDRET_OK, FosSdkJNI.LocalScalePicture(picture.getPath(), 160, 90, 80, buffer.length, buffer, length));
        assertEquals(90, decode(buffer, length).getHeight());
        // Scaling returns BUFFULL at a capacity of 10 and ARGS_ERR for a file that does not exist.
        assertEquals(FOSCMDRET_BUFFULL, FosSdkJNI.LocalScalePicture(picture.getPath(), 160, 90, 80, 10, buffer, length));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.LocalScalePicture(new File(dir, "none.jpg").getPath(), 160, 90, 80, buffer.length, buffer, length));
    }

    @Test
    void recordingWritesTheFramesFetched() throws IOException {
        File file = new File(dir, "clip.mjpeg");
        // StartRecord needs open video; it then refuses type 9 and a path inside a missing
        // directory.
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.StartRecord(h, RecordType.FOSRDTYPE_AVI, file.getPath()));
        FosSdkJNI.OpenVideo(h, 1, T);
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.StartRecord(h, 9, file.getPath()));
        assertEquals(FOSCMDRET_ARGS_ERR, FosSdkJNI.StartRecord(h, RecordType.FOSCNTYPE_MP4, new File(dir, "no/clip").getPath()));
        assertEquals(FOSCMDRET_OK, FosSdkJNI.StartRecord(h, RecordType.FOSCNTYPE_MP4, file.getPath()));
        FrameData frame = new FrameData();
        FosSdkJNI.GetVideoData(h, frame, 0);
        FosSdkJNI.GetVideoData(h, frame, 0);
        assertEquals(FOSCMDRET_OK, FosSdkJNI.StopRecord(h));
        byte[] clip = Files.readAllBytes(file.toPath());
        assertEquals(640, ImageIO.read(new ByteArrayInputStream(clip)).getWidth());
        int starts = 0;
        // The clip is a run of JPEG frames. Counting FF D8 start-of-image pairs must give 2, one
        // per GetVideoData between StartRecord and StopRecord.
        for (int i = 0; i + 1 < clip.length; i++) if ((clip[i] & 255) == 0xFF && (clip[i + 1] & 255) == 0xD8) starts++;
        assertEquals(2, starts);
        assertEquals(FOSCMDRET_FAILD, FosSdkJNI.StopRecord(h));
    }
}
