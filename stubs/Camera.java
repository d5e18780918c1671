/*
 * Stand-in for the camera's native SDK library (libFosSdkJni) and for the one camera it reaches.
 * build.sh compiles this class and generates, for each native method of FosSdkJNI, a C function
 * that hands the call's name and arguments to call() here.
 *
 * The simulated camera answers at 127.0.0.1 / localhost (IP connect) and at its UID (P2P
 * connect). Its settings live in one store, cfg ("Class.field" or a setting's name to its value):
 * each Set copies the fields it is given in, each Get copies them back out. Its SD card is the
 * folder named by the system property camera.sd or the environment variable CAMERA_SD (default:
 * camera-sd under the temp folder). Its picture is drawn from the settings; StartRecord writes the
 * frames fetched as JPEG images one after another (a Motion JPEG stream), whatever the RecordType.
 * It sees the Wi-Fi networks in SEEN. The cloud and push services are plain stand-ins.
 */
import com.daltavia.sdk.*;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.*;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

import static com.daltavia.sdk.EventID.*;
import static com.daltavia.sdk.FosResult.*;
import static com.daltavia.sdk.HandleState.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Camera {
    /** Writes an Integer's value, which has no setter; the C side implements it. */
    static native void setInt(Integer box, int value);

    /** Read by the C side: while set, each call is logged to stderr. */
    static boolean verbose;

    // The camera's own identity.
    static final String UID = "DLTV8A3F2C91B7E4", MAC = "00A1B2C3D4E5", SERIAL = "SN20260001A7", MODEL_NAME = "DL-C210",
            FIRMWARE = "2.1.0.5", HARDWARE = "1.2.0.1", APP_VER = "2.1.0.5", SDK_VERSION = "1.0.0";
    static final int MODEL = 210, LANGUAGE = 1, SENSOR = 3, WIFI_TYPE = 1, TEMPERATURE = 25, HUMIDITY = 45,
            MAX_USERS = 8, MAX_PRESETS = 16, MAX_CRUISES = 8, CHANNELS = 9, PAGE = 10, QUOTA_MB = 5120;
    /** The Wi-Fi networks around the camera: ssid, signal (dBm), encryptType. */
    static final String[][] SEEN = {{"HomeNet", "-42", "4"}, {"Office", "-61", "4"}, {"Guest", "-77", "0"}};
    /** FosStreamType code to width and height. */
    static final int[][] RES = {{0, 0}, {640, 480}, {320, 240}, {640, 360}, {320, 180}, {176, 144},
            {1280, 960}, {1920, 1080}, {2048, 1536}, {2560, 1440}};
    static final String[] IMAGE = {"hue", "saturation", "contrast", "sharpness", "brightness"};
    static final int[][] DIR = {{0, -1}, {0, 1}, {-1, 0}, {1, 0}, {-1, -1}, {-1, 1}, {1, -1}, {1, 1}};
    static final String MUSIC = ".*\\.(mp3|wav|aac)";
    static final String DEFAULTS = "DevName=Camera AudioVolume=50 PTZSpeed=2 PTZZoomSpeed=1 P2PEnable=1 P2PPort=32108"
            + " FosImge.hue=50 FosImge.saturation=50 FosImge.contrast=50 FosImge.sharpness=50 FosImge.brightness=50"
            + " VideoStreamListParam.streamType=0,1,2,3 VideoStreamListParam.resolution=7,6,1,3"
            + " VideoStreamListParam.bitRate=4096,2048,1024,512 VideoStreamListParam.frameRate=30,25,20,15"
            + " VideoStreamListParam.GOP=30,25,20,15 VideoStreamListParam.isVBR=1,1,1,1"
            + " SubVideoStreamListParam.streamType=0,1,2,3 SubVideoStreamListParam.resolution=3,1,2,5"
            + " SubVideoStreamListParam.bitRate=512,384,256,128 SubVideoStreamListParam.frameRate=15,15,10,10"
            + " SubVideoStreamListParam.GOP=15,15,10,10 SubVideoStreamListParam.isVBR=1,1,1,1"
            + " OSDSetting.isEnableTimeStamp=1 OSDSetting.isEnableDevName=1 SnapConfig.snapPicQuality=2"
            + " IPInfo.ip=127.0.0.1 IPInfo.mask=255.0.0.0 IPInfo.gate=127.0.0.1 IPInfo.dns1=127.0.0.1 IPInfo.dns2=127.0.0.1"
            + " PortInfo.webPort=88 PortInfo.mediaPort=88 PortInfo.httpsPort=443 PortInfo.onvifPort=888"
            + " TempAlarmConfig.topLimit=40 TempAlarmConfig.lowerLimit=0"
            + " HumidityAlarmConfig.topLimit=80 HumidityAlarmConfig.lowerLimit=20 MusicPlayStateInfo.mode=1";
    /** The calls that take a handle and work without a login; every other one needs it logged in. */
    static final Set<String> OPEN = Set.of("SetLogLevel", "Login", "LogInCGI", "Logout", "LogOutCGI", "CheckHandle",
            "RetainHandle", "Release", "GetP2PMode", "CancelAllNetCmd");
    static final Map<String, String> ALIAS = Map.of("MirrorVideo", "MirrorState", "FlipVideo", "FlipState",
            "ChangeNetMode", "NetMode", "WifiMode", "NetMode", "MusicPlayMode", "MusicPlayStateInfo.mode");
    static final Map<String, Method> OWN = new HashMap<>(), NATIVE = new HashMap<>();
    /** Per setting: the lowest and highest value taken, and the EventID that a change queues (-1: none). */
    static final Map<String, int[]> RULES = new HashMap<>();
    static final int[] NO_RULE = {Integer.MIN_VALUE, Integer.MAX_VALUE, -1};

    static class H {
        int id, p2pMode, state = FOS_HANDLE_INIT, priv, video = -1, audio = -1, webRtc, phase;
        boolean ip, logged, talk;
        String addr, user, pass;
        OutputStream rec;
        final ArrayDeque<FosEvet_Data> events = new ArrayDeque<>();
    }

    static final Map<Integer, H> handles = new TreeMap<>();
    static int nextHandle = 1;
    static Map<String, Object> cfg = defaults();
    static List<File> index;
    static String[][] scanned = {};

    static void rule(String key, int lo, int hi, int event) {
        RULES.put(key, new int[]{lo, hi, event});
    }

    static {
        for (Method m : Camera.class.getDeclaredMethods()) if (Modifier.isPublic(m.getModifiers())) OWN.put(m.getName(), m);
        for (Method m : FosSdkJNI.class.getDeclaredMethods()) NATIVE.put(m.getName(), m);
        int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;
        rule("AudioVolume", 0, 100, AUDIO_VOLUME_CHG);
        rule("MirrorState", min, max, MIRRORFLIP_EVENT_CHG);
        rule("FlipState", min, max, MIRRORFLIP_EVENT_CHG);
        rule("PwrFreq", min, max, PWRFREQ_EVENT_CHG);
        rule("MainVideoStreamType", 0, 3, STREAMTYPE_EVENT_CHG);
        rule("SubStreamFormat", min, max, SUBSTREAMTYPE_EVENT_CHG);
        rule("OSDSetting", min, max, OSD_CONFIG);
        rule("OsdMaskArea", min, max, OSD_CONFIG);
        rule("OSDMask", min, max, OSD_CONFIG);
        rule("MotionDetectConfig", min, max, MOTION_DETECT_ENABLE_STATE_CHG);
        rule("ScheduleRecordConfig", min, max, RECORD_EVENT_CHG);
        rule("InfraLedConfig", 0, 1, IRCUT_EVENT_CHG);
        rule("infraLed", 0, 1, IRCUT_EVENT_CHG);
        rule("PTZSpeed", PtzSpeed.FOSPTZ_VERY_SLOW, PtzSpeed.FOSPTZ_VERY_FAST, -1);
        rule("PTZZoomSpeed", PtzZoomSpeed.FOSPTZZOOM_SLOW, PtzZoomSpeed.FOSPTZZOOM_FAST, -1);
        rule("PTZSelfTestMode", PtzSelfTestMode.FOSPTZSELFTESTMODE_NO_SELFTEST, PtzSelfTestMode.FOSPTZSELFTESTMODE_GO_PREPOINT, -1);
        rule("PTZCruiseCtrlMode", CruiseCtrlMode.CRUISECTRLMODE_TIME, CruiseCtrlMode.CRUISECTRLMODE_LOOPCOUNT, -1);
        rule("P2PPort", 1, 65535, -1);
        rule("NetMode", 0, 1, WIFI_EVENT_CHG);
        rule("WifiConfig", min, max, WIFI_EVENT_CHG);
        rule("FTPConfig", min, max, FTP_STATE_CHG);
        rule("CloudConfig", min, max, CLOUD_STATE_CHG);
        rule("MusicPlayStateInfo.mode", MusicPlayMode.ORDER, MusicPlayMode.LISTLOOP, MUSIC_PLAY_MODE_CHG);
        rule("MusicPlayStateInfo.isPlaying", 0, 1, MUSIC_STATE_CHG);
        rule("MusicPlayPath", min, max, MUSIC_PATH_CHG);
        rule("MusicDormantTime", min, max, MUSIC_DORMANT_TIME_CHG);
    }

    // ---- the calls and the settings store -------------------------------------------------------

    /** Called by the C side for every native method of FosSdkJNI: Camera's method of that name, else a plain Get or Set. */
    static Object call(String name, Object[] args) throws Throwable {
        Class<?>[] types = NATIVE.get(name).getParameterTypes();
        if (types.length > 0 && types[0] == int.class && !OPEN.contains(name) && chk((Integer) args[0]) != FOSCMDRET_OK)
            return chk((Integer) args[0]);
        Method m = OWN.get(name);
        try {
            return m != null ? m.invoke(null, args) : plain(name, types, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * A plain Get reports a setting into its Integer, StrData or data object; a plain Set writes its
     * int or data object. The setting is the call's name less Get or Set (or its ALIAS), or the data
     * object's class; a PTZ setter's value comes before timeoutMs, any other's after it.
     */
    static int plain(String name, Class<?>[] types, Object[] args) throws ReflectiveOperationException {
        String key = ALIAS.getOrDefault(name.replaceFirst("Get|Set", ""), name.replaceFirst("Get|Set", ""));
        boolean get = name.contains("Get");
        for (int i = 1; i < args.length; i++) {
            Class<?> t = types[i];
            if (t == int.class && (get || i != (name.startsWith("PTZ") ? 1 : 2))) continue;
            if (t == int.class) return put(key, args[i]);
            Object v = key.startsWith("Product") ? ProductAllInfo.class.getField(key.substring(7, 8).toLowerCase() + key.substring(8))
                    .get(product(new ProductAllInfo())) : cfg.get(key);
            if (t == Integer.class) setInt((Integer) args[i], v == null ? 0 : (Integer) v);
            else if (t == StrData.class) ((StrData) args[i]).str = v == null ? "" : (String) v;
            else if (get) load((name.contains("Sub") ? "Sub" : "") + t.getSimpleName(), args[i]);
            else put(t.getSimpleName(), args[i]);
            return FOSCMDRET_OK;
        }
        throw new UnsupportedOperationException(name + " is not simulated");
    }

    /** Writes a setting, an int or a data object; an int outside its rule is refused; the rule's event is queued. */
    static int put(String key, Object v) {
        int[] rule = RULES.getOrDefault(key, NO_RULE);
        if (v instanceof Integer && ((Integer) v < rule[0] || (Integer) v > rule[1])) return FOSCMDRET_ARGS_ERR;
        if (v instanceof Integer) cfg.put(key, v); else save(key, v);
        event(rule[2], v instanceof Integer ? "" + v : text(v));
        return FOSCMDRET_OK;
    }

    static Map<String, Object> defaults() {
        Map<String, Object> m = new HashMap<>();
        for (String kv : DEFAULTS.split(" ")) {
            String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(k.length() + 1);
            m.put(k, v.matches("-?\\d+") ? Integer.valueOf(v)
                    : v.matches("[\\d,]+") ? Arrays.stream(v.split(",")).mapToInt(Integer::parseInt).toArray() : v);
        }
        LinkedHashMap<String, String[]> accounts = new LinkedHashMap<>();
        accounts.put("admin", new String[]{"", "2"});
        m.put("accounts", accounts);
        return m;
    }

    @SuppressWarnings("unchecked")
    static <T> T coll(String key) {
        return (T) cfg.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    static int num(String key) {
        Object v = cfg.get(key);
        return v == null ? 0 : (Integer) v;
    }

    static String str(String key) {
        Object v = cfg.get(key);
        return v == null ? "" : (String) v;
    }

    static Object copy(Object v) {
        if (v == null || !v.getClass().isArray()) return v;
        Object c = Array.newInstance(v.getClass().getComponentType(), Array.getLength(v));
        System.arraycopy(v, 0, c, 0, Array.getLength(v));
        return c;
    }

    static List<Field> fields(Object o) {
        List<Field> l = new ArrayList<>();
        for (Field f : o.getClass().getFields()) if (!Modifier.isStatic(f.getModifiers())) l.add(f);
        return l;
    }

    static void save(String name, Object o) {
        try {
            for (Field f : fields(o)) cfg.put(name + "." + f.getName(), copy(f.get(o)));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T load(String name, T o) {
        try {
            for (Field f : fields(o)) {
                Object v = copy(cfg.get(name + "." + f.getName()));
                if (v == null && f.getType() == int.class) f.setInt(o, 0); else f.set(o, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    static String text(Object o) {
        StringBuilder b = new StringBuilder();
        try {
            for (Field f : fields(o)) {
                Object v = f.get(o);
                b.append(b.length() > 0 ? "&" : "").append(f.getName()).append('=')
                        .append(v instanceof int[] ? Arrays.toString((int[]) v) : v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return b.toString();
    }

    /** Queues an event, with data as its data, for every logged-in handle; -1 names none. */
    static void event(int id, String data) {
        if (id < 0) return;
        byte[] d = data.getBytes(UTF_8);
        for (H x : handles.values()) {
            if (!x.logged) continue;
            FosEvet_Data e = new FosEvet_Data();
            e.id = id; e.len = d.length; e.data = d.clone();
            x.events.add(e);
        }
    }

    static int chk(int h) {
        H x = handles.get(h);
        return x == null ? FOSCMDRET_HANDLEERR : x.logged ? FOSCMDRET_OK : FOSCMDRET_NOLOGIN;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String[] names(Map<String, ?> m) {
        return m.keySet().toArray(new String[0]);
    }

    static File sd() {
        String p = System.getProperty("camera.sd", System.getenv("CAMERA_SD"));
        File d = p != null ? new File(p) : new File(System.getProperty("java.io.tmpdir"), "camera-sd");
        d.mkdirs();
        return d;
    }

    static List<File> sdFiles(boolean music) {
        List<File> l = new ArrayList<>();
        File[] all = sd().listFiles();
        for (File f : all == null ? new File[0] : all)
            if (f.isFile() && f.getName().toLowerCase().matches(MUSIC) == music) l.add(f);
        l.sort(Comparator.comparing(File::getName));
        return l;
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).plusSeconds(num("clock"));
    }

    // ---- 1. SDK set-up, 2. UID check, 3. discovery -------------------------------------------------

    public static void SetLogLevel(int level) {
        verbose = level >= 4;
    }

    public static String GetSdkVersion() {
        return SDK_VERSION;
    }

    public static int Init() {
        return FOSCMDRET_OK;
    }

    public static void DeInit() {
        for (H x : handles.values()) close(x);
        handles.clear();
    }

    public static int ReInitP2P() {
        return FOSCMDRET_OK;
    }

    public static int UIDParse(String uid, StrData result, int resultSize) {
        if (uid == null || !uid.trim().matches("[A-Za-z0-9]+") || resultSize < 1) return FOSCMDRET_ARGS_ERR;
        String u = uid.trim().toUpperCase();
        result.str = u.substring(0, Math.min(u.length(), resultSize));
        return FOSCMDRET_OK;
    }

    public static FosDiscovery_Node[] Discovery(Integer count, int timeoutMs) {
        setInt(count, 1);
        return new FosDiscovery_Node[]{node(new FosDiscovery_Node())};
    }

    static FosDiscovery_Node node(FosDiscovery_Node n) {
        n.mac = MAC; n.name = str("DevName"); n.uid = UID; n.ip = str("IPInfo.ip"); n.mask = str("IPInfo.mask");
        n.gateway = str("IPInfo.gate"); n.dns = str("IPInfo.dns1"); n.port = (short) num("PortInfo.webPort");
        n.mediaPort = (short) num("PortInfo.mediaPort"); n.type = MODEL; n.dhcp_enabled = num("IPInfo.isDHCP");
        return n;
    }

    // ---- 4. handles, 5. login -----------------------------------------------------------------------

    public static int Create(String ip, String uid, String username, String password, int port, int mediaPort, int streamType, int connectType) {
        return Create2(ip, "", uid, username, password, port, mediaPort, streamType, connectType, "", 0, 0);
    }

    public static int Create2(String ip, String mac, String uid, String username, String password, int port, int mediaPort, int streamType, int connectType, String p2pParams, int p2pMode, int flags) {
        if (connectType != ConnectType.FOSCNTYPE_IP && connectType != ConnectType.FOSCNTYPE_P2P) return 0;
        H x = new H();
        x.id = nextHandle++;
        x.ip = connectType == ConnectType.FOSCNTYPE_IP;
        x.addr = String.valueOf(x.ip ? ip : uid);
        x.user = username;
        x.pass = password == null ? "" : password;
        x.p2pMode = p2pMode;
        handles.put(x.id, x);
        return x.id;
    }

    public static int GetP2PMode(int handle) {
        H x = handles.get(handle);
        return x == null ? -1 : x.p2pMode;
    }

    public static int CheckHandle(int handle, Integer state) {
        H x = handles.get(handle);
        setInt(state, x == null ? FOS_HANDLE_INVALIDE : x.state);
        return x == null ? FOSCMDRET_HANDLEERR : FOSCMDRET_OK;
    }

    public static int RetainHandle(int handle, Integer state) {
        H x = handles.get(handle);
        if (x == null) return CheckHandle(handle, state);
        int r = x.state == FOS_HANDLE_OFFLINE ? login(x) : FOSCMDRET_OK;
        setInt(state, x.state);
        return r;
    }

    public static void Release(int handle) {
        H x = handles.remove(handle);
        if (x != null) close(x);
    }

    public static void CancelAllNetCmd(int handle) {
        // Every call completes before it returns, so no command is ever pending.
    }

    static int login(H x) {
        boolean reach = x.ip ? x.addr.equals("127.0.0.1") || x.addr.equalsIgnoreCase("localhost")
                : x.addr.replace("-", "").equalsIgnoreCase(UID);
        if (!reach) {
            x.state = FOS_HANDLE_OFFLINE;
            return FOSCMDRET_NOONLINE;
        }
        String[] a = accounts().get(x.user);
        if (a == null || !a[0].equals(x.pass)) {
            x.state = FOS_HANDLE_ONLINE_LOGINERR;
            return FOSUSRRET_USRNAMEORPWD_ERR;
        }
        x.logged = true;
        x.state = FOS_HANDLE_ONLINE;
        x.priv = Integer.parseInt(a[1]);
        return FOSCMDRET_OK;
    }

    static void close(H x) {
        stop(x);
        x.video = x.audio = -1;
        x.talk = x.logged = false;
    }

    public static int Login(int handle, Integer privilege, int timeoutMs) {
        H x = handles.get(handle);
        if (x == null) return FOSCMDRET_HANDLEERR;
        int r = login(x);
        setInt(privilege, x.priv);
        return r;
    }

    public static void Logout(int handle, int timeoutMs) {
        H x = handles.get(handle);
        if (x == null) return;
        close(x);
        x.state = FOS_HANDLE_LOGOUT;
    }

    public static int LogInCGI(int handle, int timeoutMs, LoginResult result) {
        H x = handles.get(handle);
        if (x == null) return FOSCMDRET_HANDLEERR;
        result.result = login(x);
        result.privilege = x.priv;
        return result.result;
    }

    public static int LogOutCGI(int handle, int timeoutMs) {
        int r = chk(handle);
        Logout(handle, timeoutMs);
        return r;
    }

    // ---- 6. live video, 9. snapshots, 10. scaling, 11. recording --------------------------------------

    static int[] res(int stream) {
        String p = stream == 0 ? "VideoStreamListParam" : "SubVideoStreamListParam";
        return RES[((int[]) cfg.get(p + ".resolution"))[num(stream == 0 ? "MainVideoStreamType" : "SubVideoStreamType")]];
    }

    /** The camera picture: grey at the brightness, a red mark moved by pan, tilt and zoom, mirror, flip and OSD. */
    static BufferedImage picture(int w, int h) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        int b = num("FosImge.brightness") * 255 / 100;
        g.setColor(new Color(b, b, b));
        g.fillRect(0, 0, w, h);
        if (num("MirrorState") != 0) { g.translate(w, 0); g.scale(-1, 1); }
        if (num("FlipState") != 0) { g.translate(0, h); g.scale(1, -1); }
        int s = w * (10 + num("zoom")) / 80;
        g.setColor(Color.RED);
        g.fillRect(w / 4 - s / 2 + num("pan") * w / 100, h / 4 - s / 2 + num("tilt") * h / 100, s, s);
        g.setTransform(new java.awt.geom.AffineTransform());
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, h / 20)));
        if (num("OSDSetting.isEnableTimeStamp") != 0) g.drawString(now().withNano(0).toString(), 2, h / 20 + 2);
        if (num("OSDSetting.isEnableDevName") != 0) g.drawString(str("DevName"), 2, h - 4);
        g.dispose();
        return im;
    }

    static byte[] jpeg(BufferedImage im, int quality) {
        ImageWriter w = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam p = w.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(Math.max(1, Math.min(100, quality)) / 100f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream s = new MemoryCacheImageOutputStream(out)) {
            w.setOutput(s);
            w.write(null, new IIOImage(im, null, null), p);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            w.dispose();
        }
        return out.toByteArray();
    }

    static int snapQuality() {
        return 30 + 30 * num("SnapConfig.snapPicQuality");
    }

    /**
     * A snapshot of the main stream (live false) or of a handle's open video (live true), at the
     * size asked (0: the stream's own). A live frame is also written to a running recording.
     */
    static byte[] snap(int h, boolean live, int width, int height, int quality) {
        H x = handles.get(h);
        int[] r = res(live ? x.video : 0);
        byte[] jpg = jpeg(picture(width > 0 ? width : r[0], height > 0 ? height : r[1]), quality);
        try {
            if (live && x.rec != null) x.rec.write(jpg);
        } catch (IOException e) {
            stop(x);
        }
        return jpg;
    }

    /** FOSCMDRET_OK when the size asked is positive and, for a live snapshot, the handle's video is open. */
    static int snapArgs(int h, boolean live, int width, int height) {
        return live && handles.get(h).video < 0 ? FOSCMDRET_FAILD : width <= 0 || height <= 0 ? FOSCMDRET_ARGS_ERR : FOSCMDRET_OK;
    }

    /** Copies a picture into the caller's buffer, within size and the buffer's own length. */
    static int give(byte[] jpg, byte[] buffer, int size, Integer length) {
        if (jpg.length > Math.min(size, buffer.length)) return FOSCMDRET_BUFFULL;
        System.arraycopy(jpg, 0, buffer, 0, jpg.length);
        setInt(length, jpg.length);
        return FOSCMDRET_OK;
    }

    static int write(byte[] jpg, String path) {
        try {
            Files.write(Paths.get(path), jpg);
            return FOSCMDRET_OK;
        } catch (IOException | RuntimeException e) {
            return FOSCMDRET_ARGS_ERR;
        }
    }

    public static int OpenVideo(int handle, int streamType, int timeoutMs) {
        if (streamType < 0 || streamType > 1) return FOSCMDRET_ARGS_ERR;
        handles.get(handle).video = streamType;
        return FOSCMDRET_OK;
    }

    public static int CloseVideo(int handle, int timeoutMs) {
        handles.get(handle).video = -1;
        return FOSCMDRET_OK;
    }

    /** decodeFormat 0: planar YUV420 (Y, then U and V at half width and height); 1: RGB24. */
    public static int GetVideoData(int handle, FrameData frame, int decodeFormat) throws IOException {
        int r = snapArgs(handle, true, 1, 1);
        if (r != FOSCMDRET_OK || decodeFormat < 0 || decodeFormat > 1) return r != FOSCMDRET_OK ? r : FOSCMDRET_ARGS_ERR;
        BufferedImage im = ImageIO.read(new ByteArrayInputStream(snap(handle, true, 0, 0, 100)));
        int w = im.getWidth(), h = im.getHeight(), n = w * h;
        byte[] d = new byte[decodeFormat == 0 ? n * 3 / 2 : n * 3];
        for (int y = 0; y < h; y++) {
            for (int i = 0; i < w; i++) {
                int p = im.getRGB(i, y), R = p >> 16 & 255, G = p >> 8 & 255, B = p & 255, o = y * w + i;
                if (decodeFormat == 1) {
                    d[3 * o] = (byte) R; d[3 * o + 1] = (byte) G; d[3 * o + 2] = (byte) B;
                    continue;
                }
                d[o] = (byte) (((66 * R + 129 * G + 25 * B + 128) >> 8) + 16);
                if (y % 2 == 0 && i % 2 == 0) {
                    int c = n + y / 2 * (w / 2) + i / 2;
                    d[c] = (byte) (((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128);
                    d[c + n / 4] = (byte) (((112 * R - 94 * G - 18 * B + 128) >> 8) + 128);
                }
            }
        }
        frame.type = MediaType.FOSMEDIATYPE_VIDEO; frame.width = w; frame.height = h; frame.data = d; frame.len = d.length;
        return FOSCMDRET_OK;
    }

    public static int GetRawData(int handle, byte[] buffer, int bufferSize, Integer length) {
        int r = snapArgs(handle, true, 1, 1);
        return r != FOSCMDRET_OK ? r : give(snap(handle, true, 0, 0, 80), buffer, bufferSize, length);
    }

    public static int SetWebRtcState(int handle, int state) {
        handles.get(handle).webRtc = state;
        return FOSCMDRET_OK;
    }

    public static int NetSnap(int handle, int timeoutMs, byte[] buffer, Integer length) {
        return give(snap(handle, false, 0, 0, snapQuality()), buffer, Integer.MAX_VALUE, length);
    }

    public static int NetSnapScale(int handle, int timeoutMs, byte[] buffer, Integer length, int width, int height, int quality) {
        int r = snapArgs(handle, false, width, height);
        return r != FOSCMDRET_OK ? r : give(snap(handle, false, width, height, quality), buffer, Integer.MAX_VALUE, length);
    }

    public static int NetSnapPicture(int handle, int timeoutMs, String path) {
        return write(snap(handle, false, 0, 0, snapQuality()), path);
    }

    public static int SnapFile2(int handle, int timeoutMs, byte[] buffer, int bufferSize, Integer length) {
        return give(snap(handle, false, 0, 0, snapQuality()), buffer, bufferSize, length);
    }

    public static int DecSnap(int handle, byte[] buffer, Integer length) {
        int r = snapArgs(handle, true, 1, 1);
        return r != FOSCMDRET_OK ? r : give(snap(handle, true, 0, 0, snapQuality()), buffer, Integer.MAX_VALUE, length);
    }

    public static int DecSnapScale(int handle, byte[] buffer, Integer length, int width, int height, int quality) {
        int r = snapArgs(handle, true, width, height);
        return r != FOSCMDRET_OK ? r : give(snap(handle, true, width, height, quality), buffer, Integer.MAX_VALUE, length);
    }

    public static int DecSnapPic(int handle, String path) {
        int r = snapArgs(handle, true, 1, 1);
        return r != FOSCMDRET_OK ? r : write(snap(handle, true, 0, 0, snapQuality()), path);
    }

    public static int LocalScalePicture(String path, int width, int height, int quality, int bufferSize, byte[] buffer, Integer length) {
        BufferedImage im;
        try {
            im = ImageIO.read(new File(path));
        } catch (IOException | RuntimeException e) {
            im = null;
        }
        if (im == null || width <= 0 || height <= 0) return FOSCMDRET_ARGS_ERR;
        BufferedImage s = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = s.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(im, 0, 0, width, height, null);
        g.dispose();
        return give(jpeg(s, quality), buffer, bufferSize, length);
    }

    public static int StartRecord(int handle, int type, String path) {
        int r = snapArgs(handle, true, 1, 1);
        if (r != FOSCMDRET_OK) return r;
        if (type < RecordType.FOSRDTYPE_AVI || type > RecordType.FOSCNTYPE_PS || empty(path)) return FOSCMDRET_ARGS_ERR;
        StopRecord(handle);
        try {
            handles.get(handle).rec = new BufferedOutputStream(new FileOutputStream(path));
            return FOSCMDRET_OK;
        } catch (IOException e) {
            return FOSCMDRET_ARGS_ERR;
        }
    }

    public static int StopRecord(int handle) {
        return stop(handles.get(handle));
    }

    static int stop(H x) {
        if (x.rec == null) return FOSCMDRET_FAILD;
        try {
            x.rec.close();
        } catch (IOException e) {
            // the frames already written stay
        }
        x.rec = null;
        return FOSCMDRET_OK;
    }

    // ---- 7. audio, 8. talk --------------------------------------------------------------------------

    public static int OpenAudio(int handle, int mode, int timeoutMs) {
        handles.get(handle).audio = mode;
        return FOSCMDRET_OK;
    }

    public static int CloseAudio(int handle, int timeoutMs) {
        return OpenAudio(handle, -1, timeoutMs);
    }

    /** 20 ms of 8 kHz 16-bit little-endian mono PCM: a 440 Hz tone at the volume. */
    public static int GetAudioData(int handle, FrameData frame) {
        H x = handles.get(handle);
        if (x.audio < 0) return FOSCMDRET_FAILD;
        byte[] d = new byte[320];
        double a = 32767.0 * num("AudioVolume") / 100;
        for (int i = 0; i < 160; i++, x.phase++) {
            int s = (int) (a * Math.sin(2 * Math.PI * 440 * x.phase / 8000));
            d[2 * i] = (byte) s;
            d[2 * i + 1] = (byte) (s >> 8);
        }
        frame.type = MediaType.FOSMEDIATYPE_AUDIO; frame.width = frame.height = 0; frame.data = d; frame.len = d.length;
        return FOSCMDRET_OK;
    }

    public static int OpenTalk(int handle, int timeoutMs) {
        handles.get(handle).talk = true;
        return FOSCMDRET_OK;
    }

    public static int CloseTalk(int handle, int timeoutMs) {
        handles.get(handle).talk = false;
        return FOSCMDRET_OK;
    }

    public static int SendTalkData(int handle, byte[] data, int length) {
        if (!handles.get(handle).talk) return FOSCMDRET_FAILD;
        return data == null || length < 0 || length > data.length ? FOSCMDRET_ARGS_ERR : FOSCMDRET_OK;
    }

    // ---- 12. events, 13. raw CGI ------------------------------------------------------------------

    public static int GetEvent(int handle, FosEvet_Data event) {
        FosEvet_Data e = handles.get(handle).events.poll();
        if (e == null) return FOSCMDRET_FAILD;
        event.id = e.id; event.len = e.len; event.data = e.data;
        return FOSCMDRET_OK;
    }

    /** Answers "cmd=getDevName" and "cmd=setDevName&devName=..." (after any "path?") with "result=0&devName=...". */
    public static int CallCGIRaw(int handle, String cgi, StrData result, Integer length, int timeoutMs) {
        Map<String, String> q = new HashMap<>();
        for (String kv : cgi.substring(cgi.indexOf('?') + 1).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        String cmd = q.get("cmd");
        int r = "setDevName".equals(cmd) ? SetDevName(handle, timeoutMs, q.get("devName")) : FOSCMDRET_OK;
        if (!"getDevName".equals(cmd) && !"setDevName".equals(cmd)) return FOSCMDRET_UNSUPPORT;
        result.str = "result=" + r + "&devName=" + str("DevName");
        setInt(length, result.str.length());
        return r;
    }

    // ---- 14. accounts and sessions ----------------------------------------------------------------

    static Map<String, String[]> accounts() {
        return coll("accounts");
    }

    /** Renames an account and changes its password; a null oldPw is not checked and a null newPw keeps it. */
    static int account(String oldName, String newName, String oldPw, String newPw) {
        Map<String, String[]> a = accounts();
        String[] u = a.get(oldName);
        if (u == null || !oldName.equals(newName) && a.containsKey(newName)) return FOSCMDRET_FAILD;
        if (oldPw != null && !u[0].equals(oldPw)) return FOSUSRRET_USRNAMEORPWD_ERR;
        if (empty(newName)) return FOSCMDRET_ARGS_ERR;
        if (newPw != null) u[0] = newPw;
        LinkedHashMap<String, String[]> b = new LinkedHashMap<>();
        a.forEach((k, v) -> b.put(k.equals(oldName) ? newName : k, v));
        cfg.put("accounts", b);
        return FOSCMDRET_OK;
    }

    public static int AddAccount(int handle, int timeoutMs, String username, String password, int privilege) {
        Map<String, String[]> a = accounts();
        int r = empty(username) || password == null || privilege < 0 || privilege > 2 ? FOSCMDRET_ARGS_ERR
                : a.containsKey(username) ? FOSCMDRET_FAILD : a.size() >= MAX_USERS ? FOSCMDRET_EXCEEDMAXUSR : FOSCMDRET_OK;
        if (r == FOSCMDRET_OK) a.put(username, new String[]{password, "" + privilege});
        return r;
    }

    public static int ChangePassword(int handle, int timeoutMs, String username, String oldPassword, String newPassword) {
        return account(username, username, oldPassword, newPassword == null ? "" : newPassword);
    }

    public static int ChangeUsrName(int handle, int timeoutMs, String oldName, String newName) {
        return account(oldName, newName, null, null);
    }

    public static int ChangeUserNameAndPwdTogether(int handle, int timeoutMs, String oldName, String newName, String oldPassword, String newPassword) {
        return account(oldName, newName, oldPassword, newPassword == null ? "" : newPassword);
    }

    public static int DelAccount(int handle, int timeoutMs, String username) {
        return accounts().remove(username) == null ? FOSCMDRET_FAILD : FOSCMDRET_OK;
    }

    public static int GetUserList(int handle, int timeoutMs, UserList list) {
        list.usrName = names(accounts());
        list.usrCnt = list.usrName.length;
        list.privilege = accounts().values().stream().mapToInt(v -> Integer.parseInt(v[1])).toArray();
        return FOSCMDRET_OK;
    }

    public static int GetSessionList(int handle, int timeoutMs, SessionList list) {
        List<String> u = new ArrayList<>(), ip = new ArrayList<>();
        for (H x : handles.values()) if (x.logged) { u.add(x.user); ip.add(x.addr); }
        list.usrCnt = u.size();
        list.usrName = u.toArray(new String[0]);
        list.sessionIP = ip.toArray(new String[0]);
        return FOSCMDRET_OK;
    }

    // ---- 15. image, 16. video streams ---------------------------------------------------------------

    public static int ImageCmd(int handle, int cmd, int value, int timeoutMs) {
        if (cmd == ImgCmd.FOSIMAGE_DEFALUT) for (String k : IMAGE) cfg.put("FosImge." + k, defaults().get("FosImge." + k));
        else if (cmd < 0 || cmd > ImgCmd.FOSIMAGE_DEFALUT || value < 0 || value > 100) return FOSCMDRET_ARGS_ERR;
        else cfg.put("FosImge." + IMAGE[cmd], value);
        event(IMAGE_EVENT_CHG, text(load("FosImge", new FosImge())));
        return FOSCMDRET_OK;
    }

    static int stream(String name, VideoStreamParam p, int ev) {
        int i = p.streamType;
        if (i < 0 || i > 3 || p.resolution < FosStreamType.RESOLUTION_VGA640_480 || p.resolution > FosStreamType.RESOLUTION_QHD2560_1440)
            return FOSCMDRET_ARGS_ERR;
        VideoStreamListParam l = load(name, new VideoStreamListParam());
        l.resolution[i] = p.resolution; l.bitRate[i] = p.bitRate; l.frameRate[i] = p.frameRate; l.GOP[i] = p.GOP; l.isVBR[i] = p.isVBR;
        save(name, l);
        event(ev, text(p));
        return FOSCMDRET_OK;
    }

    public static int SetVideoStreamParam(int handle, VideoStreamParam param, int timeoutMs) {
        return stream("VideoStreamListParam", param, STREAMPARAM_EVENT_CHG);
    }

    public static int SetSubVideoStreamParam(int handle, VideoStreamParam param, int timeoutMs) {
        return stream("SubVideoStreamListParam", param, SUBSTREAMPARAM_EVENT_CHG);
    }

    public static int GetMJStream(int handle, int timeoutMs, StrData stream) {
        stream.str = "http://" + str("IPInfo.ip") + ":" + num("PortInfo.webPort") + "/mjpeg";
        return FOSCMDRET_OK;
    }

    // ---- 18. recording settings, 19. SD-card records -------------------------------------------------

    /** The capacities, in MB, are those of the SD folder's file system. */
    public static int GetRecordPath(int handle, int timeoutMs, RecordPath path) {
        path.path = num("recordPath");
        path.totalCapacity = (int) (sd().getTotalSpace() >> 20);
        path.freeCapacity = (int) (sd().getUsableSpace() >> 20);
        return FOSCMDRET_OK;
    }

    public static int SetRecordPath(int handle, int timeoutMs, int pathType, RecordPath path) {
        return put("recordPath", pathType);
    }

    /** Each record is "name,time,size": a file of the SD folder (not music), its time in seconds since 1970. */
    public static int GetRecordList(int handle, SearchRecordPara para, int timeoutMs, RecordList list) {
        if (index == null) index = sdFiles(false);
        List<String> m = new ArrayList<>();
        for (File f : index) {
            long t = f.lastModified() / 1000;
            if (t >= para.startTime && t <= para.endTime) m.add(f.getName() + "," + t + "," + f.length());
        }
        list.totalCnt = m.size();
        int from = Math.min(Math.max(para.startNo, 0), m.size());
        list.recordInfo = m.subList(from, Math.min(from + PAGE, m.size())).toArray(new String[0]);
        list.curCnt = list.recordInfo.length;
        return FOSCMDRET_OK;
    }

    public static int GetRecordList2(int handle, SearchRecordPara para, int timeoutMs, RecordList list) {
        return GetRecordList(handle, para, timeoutMs, list);
    }

    public static int ReloadRecordindex(int handle, int timeoutMs) {
        index = sdFiles(false);
        return FOSCMDRET_OK;
    }

    // ---- 20. alarms, 21. temperature and humidity, 22. multi-device channels --------------------------

    public static int ClearIOAlarmOutput(int handle, int timeoutMs) {
        return put("ioAlarm", 0);
    }

    /** 0: the reading lies within the limits, 1: above the top limit, 2: below the lower limit. */
    static int reading(Integer state, String name, int value) {
        setInt(state, value > num(name + ".topLimit") ? 1 : value < num(name + ".lowerLimit") ? 2 : 0);
        return FOSCMDRET_OK;
    }

    public static int GetTemperatureState(int handle, int timeoutMs, Integer state) {
        return reading(state, "TempAlarmConfig", TEMPERATURE);
    }

    public static int GetHumidityState(int handle, int timeoutMs, Integer state) {
        return reading(state, "HumidityAlarmConfig", HUMIDITY);
    }

    static boolean channel(int c) {
        return cfg.containsKey("MultiDevice" + c + ".chnnl");
    }

    public static int GetMultiDevList(int handle, int timeoutMs, DeviceList list) {
        List<MultiDevice> l = new ArrayList<>();
        for (int c = 0; c < CHANNELS; c++) if (channel(c)) l.add(load("MultiDevice" + c, new MultiDevice()));
        list.devCnt = l.size();
        list.chnnl = l.stream().mapToInt(d -> d.chnnl).toArray();
        list.devName = l.stream().map(d -> d.devName).toArray(String[]::new);
        list.ip = l.stream().map(d -> d.ip).toArray(String[]::new);
        return FOSCMDRET_OK;
    }

    public static int GetMultiDevDetailInfo(int handle, int timeoutMs, int channel, MultiDevice device) {
        if (!channel(channel)) return FOSCMDRET_ARGS_ERR;
        load("MultiDevice" + channel, device);
        return FOSCMDRET_OK;
    }

    public static int AddMultiDev(int handle, int timeoutMs, MultiDevice device) {
        return device.chnnl < 0 || device.chnnl >= CHANNELS ? FOSCMDRET_ARGS_ERR : put("MultiDevice" + device.chnnl, device);
    }

    public static int DelMultiDev(int handle, int timeoutMs, int channel) {
        if (!channel(channel)) return FOSCMDRET_ARGS_ERR;
        cfg.keySet().removeIf(k -> k.startsWith("MultiDevice" + channel + "."));
        return FOSCMDRET_OK;
    }

    // ---- 23. PTZ moves, 24. presets, guard and self-test, 25. cruise --------------------------------------

    static void move(int pan, int tilt, int zoom) {
        cfg.put("pan", pan);
        cfg.put("tilt", tilt);
        cfg.put("zoom", Math.max(0, Math.min(10, zoom)));
    }

    public static int PtzCmd(int handle, int cmd, int timeoutMs) {
        int step = num("PTZSpeed") + 1;
        if (cmd < PtzCmd.FOSPTZ_UP || cmd > PtzCmd.FOSPTZ_STOP) return FOSCMDRET_ARGS_ERR;
        if (cmd == PtzCmd.FOSPTZ_CENTER) move(0, 0, num("zoom"));
        else if (cmd < PtzCmd.FOSPTZ_CENTER) move(num("pan") + DIR[cmd][0] * step, num("tilt") + DIR[cmd][1] * step, num("zoom"));
        return FOSCMDRET_OK;
    }

    /** cmd 0: zoom in, 1: zoom out, 2: stop, by the zoom speed plus one step (zoom 0 to 10). */
    public static int PTZZoom(int handle, int cmd, int timeoutMs) {
        if (cmd < 0 || cmd > 2) return FOSCMDRET_ARGS_ERR;
        move(num("pan"), num("tilt"), num("zoom") + (cmd == 0 ? 1 : cmd == 1 ? -1 : 0) * (num("PTZZoomSpeed") + 1));
        return FOSCMDRET_OK;
    }

    public static int PTZFocus(int handle, int cmd, int timeoutMs) {
        if (cmd < PtzFocusCmd.FOSPTZ_FOCUSNEAR || cmd > PtzFocusCmd.FOSPTZ_FOCUSSTOP) return FOSCMDRET_ARGS_ERR;
        cfg.put("focus", num("focus") + (cmd == PtzFocusCmd.FOSPTZ_FOCUSNEAR ? -1 : cmd == PtzFocusCmd.FOSPTZ_FOCUSFAR ? 1 : 0));
        return FOSCMDRET_OK;
    }

    static Map<String, int[]> presets() {
        return coll("presets");
    }

    /** Reports the presets in list; a change queues them as PRESET_EVENT_CHG. */
    static int points(int r, ResetPointList list, boolean changed) {
        list.result = r;
        list.pointName = names(presets());
        list.pointCnt = list.pointName.length;
        if (r == FOSCMDRET_OK && changed) event(PRESET_EVENT_CHG, String.join(",", list.pointName));
        return r;
    }

    /** FOSCMDRET_OK for a known preset (or, with known false, a free name); a refused name gives FOSCMDRET_FAILD. */
    static int preset(String name, boolean known) {
        return empty(name) || presets().containsKey(name) != known ? FOSCMDRET_FAILD : FOSCMDRET_OK;
    }

    public static int PTZAddPresetPoint(int handle, String pointName, int timeoutMs, ResetPointList list) {
        int r = presets().size() >= MAX_PRESETS ? FOSCMDRET_FAILD : preset(pointName, false);
        if (r == FOSCMDRET_OK) presets().put(pointName, new int[]{num("pan"), num("tilt"), num("zoom")});
        return points(r, list, true);
    }

    public static int PTZGoToPresetPoint(int handle, String pointName, int timeoutMs) {
        int r = preset(pointName, true);
        int[] p = presets().get(pointName);
        if (r == FOSCMDRET_OK) move(p[0], p[1], p[2]);
        return r;
    }

    public static int PTZDelPresetPoint(int handle, String pointName, int timeoutMs, ResetPointList list) {
        int r = preset(pointName, true);
        if (r == FOSCMDRET_OK) presets().remove(pointName);
        return points(r, list, true);
    }

    public static int PTZGetPresetPointList(int handle, int timeoutMs, ResetPointList list) {
        return points(FOSCMDRET_OK, list, false);
    }

    public static int PTZSetGuardPosition(int handle, String pointName, int timeoutMs) {
        int r = preset(pointName, true);
        if (r == FOSCMDRET_OK) cfg.put("PTZGuardPosition", pointName);
        return r;
    }

    public static int PTZSetPrePointForSelfTest(int handle, String pointName, int timeoutMs) {
        int r = preset(pointName, true);
        if (r == FOSCMDRET_OK) cfg.put("PTZPrePointForSelfTest", pointName);
        return r;
    }

    static Map<String, String[]> cruises() {
        return coll("cruises");
    }

    public static int PTZSetCruiseMap(int handle, CruiseMapInfo info, int timeoutMs) {
        if (empty(info.cruiseMapName) || info.pointName == null || info.pointName.length == 0
                || !presets().keySet().containsAll(Arrays.asList(info.pointName))) return FOSCMDRET_ARGS_ERR;
        if (!cruises().containsKey(info.cruiseMapName) && cruises().size() >= MAX_CRUISES) return FOSCMDRET_FAILD;
        cruises().put(info.cruiseMapName, info.pointName.clone());
        cfg.remove("linger." + info.cruiseMapName);
        event(CRUISE_EVENT_CHG, info.cruiseMapName);
        return FOSCMDRET_OK;
    }

    public static int PTZGetCruiseMapInfo(int handle, String mapName, int timeoutMs, CruiseMapInfo info) {
        if (!cruises().containsKey(mapName)) return FOSCMDRET_FAILD;
        info.getResutl = FOSCMDRET_OK;
        info.cruiseMapName = mapName;
        info.pointName = cruises().get(mapName).clone();
        return FOSCMDRET_OK;
    }

    public static int PTZDelCruiseMap(int handle, String mapName, int timeoutMs) {
        if (cruises().remove(mapName) == null) return FOSCMDRET_FAILD;
        cfg.remove("linger." + mapName);
        event(CRUISE_EVENT_CHG, mapName);
        return FOSCMDRET_OK;
    }

    public static int PTZGetCruiseMapList(int handle, int timeoutMs, CruiseMapList list) {
        list.cruiseMapName = names(cruises());
        list.cruiseMapCnt = list.cruiseMapName.length;
        return FOSCMDRET_OK;
    }

    /** The camera goes to the map's first point and cruises until PTZStopCruise. */
    public static int PTZStartCruise(int handle, String mapName, int timeoutMs) {
        if (!cruises().containsKey(mapName)) return FOSCMDRET_FAILD;
        cfg.put("cruising", mapName);
        return PTZGoToPresetPoint(handle, cruises().get(mapName)[0], timeoutMs);
    }

    public static int PTZStopCruise(int handle, int timeoutMs) {
        return cfg.remove("cruising") == null ? FOSCMDRET_FAILD : FOSCMDRET_OK;
    }

    public static int PTZSetCruisePrePointLingerTime(int handle, CruisePrePointLingerTime lingerTime, int timeoutMs) {
        String[] points = cruises().get(lingerTime.cruiseMapName);
        if (points == null) return FOSCMDRET_FAILD;
        if (lingerTime.lingerTime == null || lingerTime.lingerTime.length != points.length) return FOSCMDRET_ARGS_ERR;
        cfg.put("linger." + lingerTime.cruiseMapName, lingerTime.lingerTime.clone());
        return FOSCMDRET_OK;
    }

    public static int PTZGetCruisePrePointLingerTime(int handle, String mapName, int timeoutMs, CruisePrePointLingerTime lingerTime) {
        String[] points = cruises().get(mapName);
        if (points == null) return FOSCMDRET_FAILD;
        lingerTime.cruiseMapName = mapName;
        lingerTime.pointName = points.clone();
        Object l = copy(cfg.get("linger." + mapName));
        lingerTime.lingerTime = l != null ? (int[]) l : new int[points.length];
        return FOSCMDRET_OK;
    }

    // ---- 27. network, 28. Wi-Fi, 29. FTP and mail, 35. push -------------------------------------------

    public static int GetP2PInfo(int handle, int timeoutMs, P2PInfo info) {
        info.uid = UID;
        return FOSCMDRET_OK;
    }

    static boolean seen(String ssid) {
        return Arrays.stream(SEEN).anyMatch(n -> n[0].equals(ssid));
    }

    public static int RefreshWifiList(int handle, int timeoutMs) {
        scanned = SEEN.clone();
        return FOSCMDRET_OK;
    }

    /** Each ap is "ssid,signal,encryptType" of the networks the last RefreshWifiList found. */
    public static int GetWifiList(int handle, int timeoutMs, int startNo, WifiList list) {
        int from = Math.min(Math.max(startNo, 0), scanned.length);
        list.totalCnt = scanned.length;
        list.ap = Arrays.stream(scanned).skip(from).limit(PAGE).map(n -> String.join(",", n)).toArray(String[]::new);
        list.curCnt = list.ap.length;
        return FOSCMDRET_OK;
    }

    /** The camera joins a network it sees; any other stays set but not connected. */
    public static int SetWifiSetting(int handle, int timeoutMs, WifiSetting setting) {
        if (empty(setting.ssid)) return FOSCMDRET_ARGS_ERR;
        cfg.put("WifiConfig.isConnected", seen(setting.ssid) ? 1 : 0);
        cfg.put("WifiConfig.connectedAP", seen(setting.ssid) ? setting.ssid : "");
        return put("WifiConfig", setting);
    }

    /** 0 when a server at host:port greets within timeoutMs with a 220 line, else 1. */
    static int probe(String host, int port, int timeoutMs) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(host.replaceFirst("^\\w+://", ""), port), timeoutMs);
            s.setSoTimeout(timeoutMs);
            String line = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8)).readLine();
            return line != null && line.startsWith("220") ? 0 : 1;
        } catch (IOException | RuntimeException e) {
            return 1;
        }
    }

    public static int TestFtpServer(int handle, int timeoutMs, FTPConfig config, Integer result) {
        setInt(result, probe(config.ftpAddr, config.ftpPort, timeoutMs));
        return FOSCMDRET_OK;
    }

    public static int SmtpTest(int handle, int timeoutMs, SMTPConfig config, Integer result) {
        setInt(result, probe(config.server, config.port, timeoutMs));
        return FOSCMDRET_OK;
    }

    public static int TestPushServer(int handle, int timeoutMs, PushConfig config) {
        return probe(config.server, config.port, timeoutMs) == 0 ? FOSCMDRET_OK : FOSCMDRET_FAILD;
    }

    /** cmd_oper 0 binds the device type, user and channel for push, 1 unbinds a bound one. */
    public static int PushOperate(int handle, int timeoutMs, PushOperateInfo info) {
        Map<String, Integer> bound = coll("push");
        String key = info.device_type + "/" + info.user_id + "/" + info.channel_id;
        if (info.cmd_oper == 0) bound.put(key, 1);
        return info.cmd_oper < 0 || info.cmd_oper > 1 ? FOSCMDRET_ARGS_ERR
                : info.cmd_oper == 1 && bound.remove(key) == null ? FOSCMDRET_FAILD : FOSCMDRET_OK;
    }

    // ---- 30. clock, 31. lights ---------------------------------------------------------------------

    public static int GetSystemTime(int handle, int timeoutMs, DevSystemTime time) {
        LocalDateTime t = now();
        load("DevSystemTime", time);
        time.year = t.getYear(); time.mon = t.getMonthValue(); time.day = t.getDayOfMonth();
        time.hour = t.getHour(); time.minute = t.getMinute(); time.sec = t.getSecond();
        return FOSCMDRET_OK;
    }

    /** The camera clock runs on from the date and time given. */
    public static int SetSystemTime(int handle, int timeoutMs, DevSystemTime time) {
        LocalDateTime t;
        try {
            t = LocalDateTime.of(time.year, time.mon, time.day, time.hour, time.minute, time.sec);
        } catch (java.time.DateTimeException e) {
            return FOSCMDRET_ARGS_ERR;
        }
        save("DevSystemTime", time);
        cfg.put("clock", (int) Duration.between(LocalDateTime.now(ZoneOffset.UTC), t).getSeconds());
        return FOSCMDRET_OK;
    }

    public static int OpenInfraLed(int handle, int timeoutMs, Integer result) {
        setInt(result, 1);
        return put("infraLed", 1);
    }

    public static int CloseInfraLed(int handle, int timeoutMs, Integer result) {
        setInt(result, 0);
        return put("infraLed", 0);
    }

    // ---- 32. device information -------------------------------------------------------------------------

    public static int SetDevName(int handle, int timeoutMs, String devName) {
        if (empty(devName)) return FOSCMDRET_ARGS_ERR;
        cfg.put("DevName", devName);
        return FOSCMDRET_OK;
    }

    public static int GetDevInfo(int handle, int timeoutMs, DevInfo info) {
        LocalDateTime t = now();
        info.devName = str("DevName"); info.productName = MODEL_NAME; info.firmwareVer = FIRMWARE; info.hardwareVer = HARDWARE;
        info.timeZone = num("DevSystemTime.timeZone"); info.mac = MAC; info.serialNo = SERIAL;
        info.year = t.getYear(); info.mon = t.getMonthValue(); info.day = t.getDayOfMonth();
        info.hour = t.getHour(); info.min = t.getMinute(); info.sec = t.getSecond();
        return FOSCMDRET_OK;
    }

    /** The camera has every feature: each flag is 1. */
    public static int GetProductAllInfo(int handle, int timeoutMs, ProductAllInfo info) throws IllegalAccessException {
        product(info);
        return FOSCMDRET_OK;
    }

    static ProductAllInfo product(ProductAllInfo p) throws IllegalAccessException {
        for (Field f : fields(p)) if (f.getType() == int.class) f.setInt(p, 1);
        p.model = MODEL; p.modelName = MODEL_NAME; p.language = LANGUAGE; p.sensorType = SENSOR; p.wifiType = WIFI_TYPE; p.appVer = APP_VER;
        return p;
    }

    public static int GetDevState(int handle, int timeoutMs, DevState state) {
        File sd = sd();
        state.wifiConnectedAP = str("WifiConfig.connectedAP"); state.isWiiConnected = num("NetMode");
        state.sdState = 1; state.sdTotalSpace = "" + (sd.getTotalSpace() >> 20); state.sdFreeSpace = "" + (sd.getUsableSpace() >> 20);
        state.record = num("ScheduleRecordConfig.isEnable") != 0 ? 1 : 0;
        state.ddnsState = num("DDNSConfig.isEnable") != 0 ? 0 : 1;
        state.ntpState = num("DevSystemTime.timeSource") == 1 ? 0 : 1;
        state.upnpState = num("UPnPConfig") != 0 ? 0 : 1;
        state.url = str("DDNSConfig.hostName");
        state.infraLedState = num("InfraLedConfig") == 0 ? 0 : num("infraLed") == 1 ? 1 : 2;
        state.IOAlarm = num("ioAlarm"); state.soundAlarm = num("PCAudioAlarmCfg"); state.motionDetectAlarm = num("MotionDetectConfig.isEnable");
        return FOSCMDRET_OK;
    }

    // ---- 33. maintenance -----------------------------------------------------------------------------

    /** Every handle goes offline until it logs in again. */
    public static int RebootSystem(int handle, int timeoutMs) {
        for (H x : handles.values()) {
            close(x);
            x.state = FOS_HANDLE_OFFLINE;
        }
        return FOSCMDRET_OK;
    }

    public static int RestoreToFactorySetting(int handle, int timeoutMs) {
        cfg = defaults();
        return FOSCMDRET_OK;
    }

    /** Writes every setting to a new file under the temp folder and reports its path. */
    public static int ExportConfig(int handle, int timeoutMs, StrData result) throws IOException {
        File f = File.createTempFile("camera-config", ".bin");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(cfg);
        }
        result.str = f.getPath();
        return FOSCMDRET_OK;
    }

    @SuppressWarnings("unchecked")
    public static int ImportConfig(int handle, int timeoutMs, String filePath, Integer result) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(filePath))) {
            cfg = (HashMap<String, Object>) in.readObject();
            setInt(result, 0);
            return FOSCMDRET_OK;
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            setInt(result, 1);
            return FOSCMDRET_FAILD;
        }
    }

    public static int FwUpgrade(int handle, int timeoutMs, String filePath, Integer result) {
        boolean ok = filePath != null && new File(filePath).isFile() && new File(filePath).canRead();
        setInt(result, ok ? 0 : 1);
        return ok ? FOSCMDRET_OK : FOSCMDRET_FAILD;
    }

    public static int GetGeneratePubKey(int handle, int timeoutMs, GeneratePubkey pubkey) throws GeneralSecurityException {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        pubkey.pubKey = Base64.getEncoder().encodeToString(g.generateKeyPair().getPublic().getEncoded());
        pubkey.genPubLen = pubkey.pubKey.length();
        pubkey.genResult = 0;
        return FOSCMDRET_OK;
    }

    /** The key check stays in force: this stand-in accepts no key. */
    public static int ToolResetToFactory(int handle, int timeoutMs, int type, String key, Integer result) {
        setInt(result, 1);
        return FOSCMDRET_ACCESSDENY;
    }

    // ---- 34. cloud storage ------------------------------------------------------------------------------

    public static int SelectCloudServer(int handle, int timeoutMs, CloudServerInfo info) {
        return put("CloudConfig", info);
    }

    /** The token is the SHA-256 of the camera's UID and the authorization code, in hex. */
    public static int GetCloudToken(int handle, int timeoutMs, CloudConfig config) throws GeneralSecurityException {
        if (empty(config.authorizationCode)) return FOSCMDRET_ARGS_ERR;
        byte[] d = MessageDigest.getInstance("SHA-256").digest((UID + config.authorizationCode).getBytes(UTF_8));
        config.accessToken = String.format("%064x", new java.math.BigInteger(1, d));
        cfg.put("CloudConfig.authorizationCode", config.authorizationCode);
        cfg.put("CloudConfig.accessToken", config.accessToken);
        return FOSCMDRET_OK;
    }

    /** The plan holds QUOTA_MB; what is used is the size of the SD folder's records. */
    public static int GetCloudQuota(int handle, int timeoutMs, CloudConfig config) {
        config.quota = QUOTA_MB;
        config.userd = (int) (sdFiles(false).stream().mapToLong(File::length).sum() >> 20);
        return FOSCMDRET_OK;
    }

    /** authAddr is "host:port"; statusMsg is 0 when the server there greets, else 1. */
    public static int TestCloudServer(int handle, int timeoutMs, CloudConfig config) {
        String a = String.valueOf(config.authAddr);
        int i = a.lastIndexOf(':');
        config.statusMsg = i < 0 || !a.substring(i + 1).matches("\\d{1,5}") ? 1 : probe(a.substring(0, i), Integer.parseInt(a.substring(i + 1)), timeoutMs);
        return config.statusMsg == 0 ? FOSCMDRET_OK : FOSCMDRET_FAILD;
    }

    // ---- 36. music ------------------------------------------------------------------------------------

    static Map<String, String[]> lists() {
        return coll("music");
    }

    static int current(int r, CurListInfo info) {
        info.setResult = r;
        info.musicListNames = names(lists());
        info.listCount = info.musicListNames.length;
        info.curListname = str("MusicPlayStateInfo.listName");
        if (r == FOSCMDRET_OK) event(MUSIC_LISTS_CHG, String.join(",", info.musicListNames));
        return r;
    }

    /** The default list holds the SD folder's audio files (.mp3, .wav, .aac). */
    public static int SetMusicDefaultListRefresh(int handle, int timeoutMs) {
        lists().put("default", sdFiles(true).stream().map(File::getName).toArray(String[]::new));
        event(MUSIC_LISTS_CHG, "default");
        return FOSCMDRET_OK;
    }

    public static int GetMusicListsName(int handle, int timeoutMs, MusicListNameList list) {
        list.listName = names(lists());
        list.listCnt = list.listName.length;
        return FOSCMDRET_OK;
    }

    public static int GetMusicsNameOfList(int handle, int timeoutMs, String listName, MusicList list) {
        String[] musics = listName == null ? null : lists().get(listName);
        if (musics == null) return FOSCMDRET_FAILD;
        list.musicListName = listName;
        list.musicName = musics.clone();
        list.musicCnt = musics.length;
        return FOSCMDRET_OK;
    }

    public static int AddMusicList(int handle, int timeoutMs, MusicList list, CurListInfo curListInfo) {
        int r = empty(list.musicListName) || list.musicName == null ? FOSCMDRET_ARGS_ERR
                : lists().containsKey(list.musicListName) ? FOSCMDRET_FAILD : FOSCMDRET_OK;
        if (r == FOSCMDRET_OK) lists().put(list.musicListName, list.musicName.clone());
        return current(r, curListInfo);
    }

    public static int DelMusicList(int handle, int timeoutMs, String listName, CurListInfo curListInfo) {
        if (listName == null || lists().remove(listName) == null) return current(FOSCMDRET_FAILD, curListInfo);
        if (listName.equals(str("MusicPlayStateInfo.listName"))) SetMusicPlayStop(handle, timeoutMs);
        return current(FOSCMDRET_OK, curListInfo);
    }

    /** Plays the given index of the given list; step moves from the index playing, around the list. */
    static int play(String list, int index, int step) {
        String[] musics = list == null ? null : lists().get(list);
        if (musics == null) return FOSCMDRET_FAILD;
        int n = musics.length;
        if (index < 0 || index >= n) return FOSCMDRET_ARGS_ERR;
        cfg.put("MusicPlayStateInfo.listName", list);
        cfg.put("MusicPlayStateInfo.index", (index + step + n) % n);
        cfg.put("MusicPlayStateInfo.musicTotal", n);
        cfg.put("MusicPlayStateInfo.isPlaying", 1);
        event(MUSIC_STATE_CHG, list + "," + num("MusicPlayStateInfo.index"));
        return FOSCMDRET_OK;
    }

    public static int SetMusicPlayNext(int handle, int timeoutMs) {
        return play((String) cfg.get("MusicPlayStateInfo.listName"), num("MusicPlayStateInfo.index"), 1);
    }

    public static int SetMusicPlayPre(int handle, int timeoutMs) {
        return play((String) cfg.get("MusicPlayStateInfo.listName"), num("MusicPlayStateInfo.index"), -1);
    }

    public static int SetMusicPlayStart(int handle, int timeoutMs, MusicPlayStateInfo state) {
        return play(state.listName, state.index, 0);
    }

    public static int SetMusicPlayStop(int handle, int timeoutMs) {
        return put("MusicPlayStateInfo.isPlaying", 0);
    }

    // ---- 37. EZlink -------------------------------------------------------------------------------------

    /** The camera, if mac is empty or its own, joins the network ssid when it sees it. */
    public static int StartEZlink(String ssid, String password, String mac, FosDiscovery_Node node, int timeoutMs) {
        if (!empty(mac) && !mac.replaceAll("[:-]", "").equalsIgnoreCase(MAC) || !seen(ssid)) return FOSCMDRET_TIMEOUT;
        WifiSetting s = new WifiSetting();
        s.isEnable = s.isUseWifi = 1;
        s.ssid = ssid;
        s.psk = password;
        SetWifiSetting(0, timeoutMs, s);
        cfg.put("NetMode", 1);
        node(node);
        return FOSCMDRET_OK;
    }

    public static int StopEZlink() {
        return FOSCMDRET_OK;
    }
}
