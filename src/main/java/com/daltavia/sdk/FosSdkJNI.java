/*
 * Declares the Java side of a native camera SDK: every method is a static native with no Java
 * body, so all behavior lives in the shared libraries that the static initializer loads. Most
 * calls take an int handle first and an int timeout in milliseconds, and return an int. Larger
 * data moves through objects that the caller allocates and passes in, such as StrData, FrameData
 * or the config classes. The static block runs once, when the class initializes before the first
 * native call, and loads the support libraries before FosSdkJni itself.
 */
package com.daltavia.sdk;

/**
 * Each native method is bound by the JVM to a C symbol built from the package, class and method
 * name (for example Java_com_daltavia_sdk_FosSdkJNI_Login), unless the library registers its
 * methods itself. Renaming a method, the class or its package therefore makes that call throw
 * UnsatisfiedLinkError. Changing a parameter's Java type needs a matching native change, because
 * the native code receives each argument as the JNI type of that Java type.
 */
public class FosSdkJNI {
    /**
     * These two take no handle, so they can be called before any connection object exists.
     */
    public static native void SetLogLevel(int level);

    public static native String GetSdkVersion();

    public static native int GetP2PMode(int handle);

    /**
     * Init returns an int status, but DeInit is void, so Java code gets no status back from
     * teardown.
     */
    public static native int Init();

    public static native void DeInit();

    public static native int ReInitP2P();

    /**
     * The caller supplies the StrData object and a separate resultSize int. The int return is the
     * only status this declaration exposes.
     */
    public static native int UIDParse(String uid, StrData result, int resultSize);

    /**
     * Create takes connection details but no handle. Create2 adds a MAC, a P2P parameter string, a
     * P2P mode and flags. Several adjacent arguments are plain ints (port, mediaPort, streamType,
     * connectType), so a swapped pair still compiles and passes the wrong values.
     */
    public static native int Create(String ip, String uid, String username, String password, int port, int mediaPort, int streamType, int connectType);

    public static native int Create2(String ip, String mac, String uid, String username, String password, int port, int mediaPort, int streamType, int connectType, String p2pParams, int p2pMode, int flags);

    public static native int RetainHandle(int handle, Integer state);

    public static native int CheckHandle(int handle, Integer state);

    /**
     * Release returns nothing, and Java passes the int handle by value, so this call cannot clear
     * the caller's copy of the handle.
     */
    public static native void Release(int handle);

    /**
     * Login takes a timeout and returns an int. Logout is void, so its outcome is not visible from
     * Java.
     */
    public static native int Login(int handle, Integer privilege, int timeoutMs);

    public static native void Logout(int handle, int timeoutMs);

    /**
     * This call takes only the handle: there is no timeout argument and no return value.
     */
    public static native void CancelAllNetCmd(int handle);

    /**
     * Unlike the other calls, Discovery takes no handle and returns an array of nodes directly
     * instead of taking a result object.
     */
    public static native FosDiscovery_Node[] Discovery(Integer count, int timeoutMs);

    /**
     * Video, audio and talk each have an open/close pair that takes the handle and a timeout.
     * OpenVideo and OpenAudio also take a stream-type or mode int, placed before the timeout.
     */
    public static native int OpenVideo(int handle, int streamType, int timeoutMs);

    public static native int CloseVideo(int handle, int timeoutMs);

    public static native int OpenAudio(int handle, int mode, int timeoutMs);

    public static native int CloseAudio(int handle, int timeoutMs);

    public static native int OpenTalk(int handle, int timeoutMs);

    public static native int CloseTalk(int handle, int timeoutMs);

    /**
     * length is passed separately from the array, so it may be smaller than data.length to send
     * only a prefix. Nothing on the Java side checks it against the array size.
     */
    public static native int SendTalkData(int handle, byte[] data, int length);

    /**
     * DecSnap passes no capacity argument, only the array and an Integer, so the array itself is
     * the only size information. DecSnapScale adds a target width, height and quality.
     */
    public static native int DecSnap(int handle, byte[] buffer, Integer length);

    public static native int DecSnapScale(int handle, byte[] buffer, Integer length, int width, int height, int quality);

    public static native int DecSnapPic(int handle, String path);

    public static native int StartRecord(int handle, int type, String path);

    public static native int StopRecord(int handle);

    /**
     * Here the buffer capacity bufferSize comes after the array and before the Integer length,
     * unlike DecSnap. SnapFile2 and LocalScalePicture also pass a capacity, each in its own
     * argument order.
     */
    public static native int GetRawData(int handle, byte[] buffer, int bufferSize, Integer length);

    /**
     * The caller passes a FrameData and a decode-format int. GetAudioData takes the same FrameData
     * type without a format argument.
     */
    public static native int GetVideoData(int handle, FrameData frame, int decodeFormat);

    public static native int SetWebRtcState(int handle, int state);

    public static native int GetAudioData(int handle, FrameData frame);

    /**
     * Unlike most calls, GetEvent takes no timeout. The caller supplies the FosEvet_Data object.
     */
    public static native int GetEvent(int handle, FosEvet_Data event);

    /**
     * Takes a raw CGI string and passes back results through a StrData plus an Integer length.
     */
    public static native int CallCGIRaw(int handle, String cgi, StrData result, Integer length, int timeoutMs);

    public static native int LogInCGI(int handle, int timeoutMs, LoginResult result);

    public static native int LogOutCGI(int handle, int timeoutMs);

    public static native int AddAccount(int handle, int timeoutMs, String username, String password, int privilege);

    public static native int ChangePassword(int handle, int timeoutMs, String username, String oldPassword, String newPassword);

    public static native int ChangeUsrName(int handle, int timeoutMs, String oldName, String newName);

    public static native int ChangeUserNameAndPwdTogether(int handle, int timeoutMs, String oldName, String newName, String oldPassword, String newPassword);

    public static native int DelAccount(int handle, int timeoutMs, String username);

    public static native int GetUserList(int handle, int timeoutMs, UserList list);

    public static native int GetSessionList(int handle, int timeoutMs, SessionList list);

    /**
     * The argument order varies across this class: here the result object comes before the
     * timeout, while most Get calls put the timeout first.
     */
    public static native int GetImageSetting(int handle, FosImge image, int timeoutMs);

    public static native int ImageCmd(int handle, int cmd, int value, int timeoutMs);

    public static native int GetMirrorState(int handle, int timeoutMs, Integer state);

    public static native int GetFlipState(int handle, int timeoutMs, Integer state);

    public static native int MirrorVideo(int handle, int timeoutMs, int isMirror);

    public static native int FlipVideo(int handle, int timeoutMs, int isFlip);

    public static native int GetRatio(int handle, int timeoutMs, Integer ratio);

    public static native int SetRatio(int handle, int timeoutMs, int ratio);

    public static native int GetH264FrmRefMode(int handle, int timeoutMs, Integer mode);

    public static native int SetH264FrmRefMode(int handle, int timeoutMs, int mode);

    public static native int GetScheduleRecordStreamChn(int handle, int timeoutMs, Integer channel);

    public static native int SetScheduleRecordStreamChn(int handle, int timeoutMs, int channel);

    public static native int SetPwrFreq(int handle, int timeoutMs, int freq);

    public static native int GetVideoStreamParam(int handle, int timeoutMs, VideoStreamListParam param);

    /**
     * The Set calls for stream parameters put the object before the timeout, and the matching Get
     * calls put the timeout first. Because one argument is an object and the other an int, the
     * compiler rejects a swap here, unlike in the all-int signatures.
     */
    public static native int SetVideoStreamParam(int handle, VideoStreamParam param, int timeoutMs);

    public static native int GetSubVideoStreamParam(int handle, int timeoutMs, VideoStreamListParam param);

    public static native int SetSubVideoStreamParam(int handle, VideoStreamParam param, int timeoutMs);

    public static native int GetMainVideoStreamType(int handle, int timeoutMs, Integer streamType);

    public static native int GetSubVideoStreamType(int handle, int timeoutMs, Integer streamType);

    public static native int SetMainVideoStreamType(int handle, int timeoutMs, int streamType);

    public static native int SetSubStreamFormat(int handle, int timeoutMs, int format);

    public static native int GetMJStream(int handle, int timeoutMs, StrData stream);

    public static native int GetOSDSetting(int handle, int timeoutMs, OSDSetting setting);

    public static native int SetOSDSetting(int handle, OSDSetting setting, int timeoutMs);

    public static native int GetOsdMaskArea(int handle, int timeoutMs, OSDMaskArea area);

    public static native int SetOsdMaskArea(int handle, OSDMaskArea area, int timeoutMs);

    public static native int GetOSDMask(int handle, int timeoutMs, Integer isEnable);

    public static native int SetOSDMask(int handle, int timeoutMs, int isEnable);

    public static native int GetLocalAlarmRecordConfig(int handle, int timeoutMs, LocalAlarmRecordConfig config);

    public static native int SetLocalAlarmRecordConfig(int handle, LocalAlarmRecordConfig config, int timeoutMs);

    public static native int GetSnapConfig(int handle, int timeoutMs, SnapConfig config);

    public static native int SetSnapConfig(int handle, SnapConfig config, int timeoutMs);

    public static native int GetScheduleSnapConfig(int handle, int timeoutMs, ScheduleSnapConfig config);

    public static native int SetScheduleSnapConfig(int handle, ScheduleSnapConfig config, int timeoutMs);

    public static native int GetRecordList(int handle, SearchRecordPara para, int timeoutMs, RecordList list);

    public static native int GetRecordList2(int handle, SearchRecordPara para, int timeoutMs, RecordList list);

    public static native int ReloadRecordindex(int handle, int timeoutMs);

    public static native int GetAlarmRecordConfig(int handle, int timeoutMs, AlarmRecordConfig config);

    public static native int SetAlarmRecordConfig(int handle, AlarmRecordConfig config, int timeoutMs);

    public static native int GetRecordPath(int handle, int timeoutMs, RecordPath path);

    public static native int SetRecordPath(int handle, int timeoutMs, int pathType, RecordPath path);

    public static native int GetScheduleRecordConfig(int handle, int timeoutMs, ScheduleRecordConfig config);

    public static native int SetScheduleRecordConfig(int handle, ScheduleRecordConfig config, int timeoutMs);

    public static native int GetIOAlarmConfig(int handle, int timeoutMs, IOAlarmConfig config);

    public static native int SetIOAlarmConfig(int handle, IOAlarmConfig config, int timeoutMs);

    public static native int ClearIOAlarmOutput(int handle, int timeoutMs);

    public static native int GetPCAudioAlarmCfg(int handle, int timeoutMs, Integer isEnable);

    public static native int SetPCAudioAlarmCfg(int handle, int timeoutMs, int isEnable);

    /**
     * SetAudioVolume takes (timeout, volume), while PTZSetSpeed takes (speed, timeout). Both are
     * int, int, so swapping them compiles and sends the timeout as the setting.
     */
    public static native int SetAudioVolume(int handle, int timeoutMs, int volume);

    public static native int GetAudioVolume(int handle, int timeoutMs, Integer volume);

    public static native int GetMultiDevList(int handle, int timeoutMs, DeviceList list);

    public static native int GetMultiDevDetailInfo(int handle, int timeoutMs, int channel, MultiDevice device);

    public static native int AddMultiDev(int handle, int timeoutMs, MultiDevice device);

    public static native int DelMultiDev(int handle, int timeoutMs, int channel);

    public static native int SetDeFrameLevel(int handle, int timeoutMs, int level);

    public static native int GetDeFrameLevel(int handle, int timeoutMs, Integer level);

    public static native int NetSnapPicture(int handle, int timeoutMs, String path);

    public static native int NetSnap(int handle, int timeoutMs, byte[] buffer, Integer length);

    public static native int NetSnapScale(int handle, int timeoutMs, byte[] buffer, Integer length, int width, int height, int quality);

    /**
     * Takes a local file path and no handle. The capacity bufferSize is passed before the buffer
     * it describes.
     */
    public static native int LocalScalePicture(String path, int width, int height, int quality, int bufferSize, byte[] buffer, Integer length);

    public static native int GetMotionDetectConfig(int handle, int timeoutMs, MotionDetectConfig config);

    public static native int SetMotionDetectConfig(int handle, int timeoutMs, MotionDetectConfig config);

    public static native int PtzCmd(int handle, int cmd, int timeoutMs);

    public static native int PTZSetSpeed(int handle, int speed, int timeoutMs);

    public static native int PTZGetSpeed(int handle, int timeoutMs, Integer speed);

    public static native int PTZGetCruiseMapInfo(int handle, String mapName, int timeoutMs, CruiseMapInfo info);

    public static native int PTZSetCruiseMap(int handle, CruiseMapInfo info, int timeoutMs);

    public static native int PTZDelCruiseMap(int handle, String mapName, int timeoutMs);

    public static native int PTZSetCruiseTime(int handle, int time, int timeoutMs);

    /**
     * Here the Integer comes before the timeout, the reverse of PTZGetSpeed and PTZGetZoomSpeed.
     * PTZGetGuardPosition and PTZGetGuardPositionBackTime follow this same order.
     */
    public static native int PTZGetCruiseTime(int handle, Integer time, int timeoutMs);

    public static native int PTZSetCruiseTimeCustomed(int handle, CruiseTimeCustomed time, int timeoutMs);

    public static native int PTZGetCruiseTimeCustomed(int handle, CruiseTimeCustomed time, int timeoutMs);

    public static native int PTZZoom(int handle, int cmd, int timeoutMs);

    public static native int PTZSetZoomSpeed(int handle, int speed, int timeoutMs);

    public static native int PTZGetZoomSpeed(int handle, int timeoutMs, Integer speed);

    public static native int PTZSetCruiseLoopCnt(int handle, int count, int timeoutMs);

    public static native int PTZGetCruiseLoopCnt(int handle, int timeoutMs, Integer count);

    public static native int PTZSetCruiseCtrlMode(int handle, int mode, int timeoutMs);

    public static native int PTZGetCruiseCtrlMode(int handle, int timeoutMs, Integer mode);

    public static native int PTZSetCruisePrePointLingerTime(int handle, CruisePrePointLingerTime lingerTime, int timeoutMs);

    public static native int PTZGetCruisePrePointLingerTime(int handle, String mapName, int timeoutMs, CruisePrePointLingerTime lingerTime);

    public static native int PTZSetSelfTestMode(int handle, int mode, int timeoutMs);

    public static native int PTZGetSelfTestMode(int handle, int timeoutMs, Integer mode);

    public static native int PTZSetPrePointForSelfTest(int handle, String pointName, int timeoutMs);

    public static native int PTZGetPrePointForSelfTest(int handle, int timeoutMs, StrData pointName);

    public static native int PTZSet85Info(int handle, Fos485Info info, int timeoutMs);

    public static native int PTZGet85Info(int handle, int timeoutMs, Fos485Info info);

    public static native int PTZAddPresetPoint(int handle, String pointName, int timeoutMs, ResetPointList list);

    public static native int PTZGoToPresetPoint(int handle, String pointName, int timeoutMs);

    public static native int PTZDelPresetPoint(int handle, String pointName, int timeoutMs, ResetPointList list);

    public static native int PTZGetPresetPointList(int handle, int timeoutMs, ResetPointList list);

    public static native int PTZGetCruiseMapList(int handle, int timeoutMs, CruiseMapList list);

    public static native int PTZStartCruise(int handle, String mapName, int timeoutMs);

    public static native int PTZStopCruise(int handle, int timeoutMs);

    public static native int PTZFocus(int handle, int cmd, int timeoutMs);

    public static native int PTZSetGuardPosition(int handle, String pointName, int timeoutMs);

    public static native int PTZGetGuardPosition(int handle, StrData pointName, int timeoutMs);

    public static native int PTZSetGuardPositionBackTime(int handle, int backTime, int timeoutMs);

    public static native int PTZGetGuardPositionBackTime(int handle, Integer backTime, int timeoutMs);

    public static native int GetPortInfo(int handle, int timeoutMs, PortInfo info);

    public static native int SetPortInfo(int handle, int timeoutMs, PortInfo info);

    public static native int GetIpInfo(int handle, int timeoutMs, IPInfo info);

    public static native int SetIpInfo(int handle, int timeoutMs, IPInfo info);

    public static native int RefreshWifiList(int handle, int timeoutMs);

    public static native int GetUPnPConfig(int handle, int timeoutMs, Integer isEnable);

    public static native int SetUPnPConfig(int handle, int timeoutMs, int isEnable);

    public static native int GetDDNSConfig(int handle, int timeoutMs, DDNSConfig config);

    public static native int SetDDNSConfig(int handle, int timeoutMs, DDNSConfig config);

    public static native int GetFtpConfig(int handle, int timeoutMs, FTPConfig config);

    public static native int SetFtpConfig(int handle, int timeoutMs, FTPConfig config);

    public static native int TestFtpServer(int handle, int timeoutMs, FTPConfig config, Integer result);

    public static native int GetSMTPConfig(int handle, int timeoutMs, SMTPConfig config);

    public static native int SetSMTPConfig(int handle, int timeoutMs, SMTPConfig config);

    public static native int SmtpTest(int handle, int timeoutMs, SMTPConfig config, Integer result);

    public static native int GetP2PEnable(int handle, int timeoutMs, Integer isEnable);

    public static native int SetP2PEnable(int handle, int timeoutMs, int isEnable);

    public static native int GetP2PPort(int handle, int timeoutMs, Integer port);

    public static native int SetP2PPort(int handle, int timeoutMs, int port);

    public static native int GetPPPoEConfig(int handle, int timeoutMs, PPPOEConfig config);

    public static native int SetPPPoEConfig(int handle, int timeoutMs, PPPOEConfig config);

    public static native int GetWifiMode(int handle, int timeoutMs, Integer mode);

    public static native int GetSoftApConfig(int handle, int timeoutMs, SoftAPConfig config);

    public static native int GetWifiList(int handle, int timeoutMs, int startNo, WifiList list);

    public static native int SetWifiSetting(int handle, int timeoutMs, WifiSetting setting);

    public static native int ChangeNetMode(int handle, int timeoutMs, int mode);

    public static native int GetP2PInfo(int handle, int timeoutMs, P2PInfo info);

    public static native int SetSoftApConfig(int handle, int timeoutMs, SoftAPConfig config);

    public static native int GetWifiConfig(int handle, int timeoutMs, WifiConfig config);

    public static native int GetSystemTime(int handle, int timeoutMs, DevSystemTime time);

    public static native int SetSystemTime(int handle, int timeoutMs, DevSystemTime time);

    public static native int OpenInfraLed(int handle, int timeoutMs, Integer result);

    public static native int CloseInfraLed(int handle, int timeoutMs, Integer result);

    public static native int GetDevName(int handle, int timeoutMs, StrData devName);

    public static native int SetDevName(int handle, int timeoutMs, String devName);

    public static native int GetDevInfo(int handle, int timeoutMs, DevInfo info);

    public static native int GetProductAllInfo(int handle, int timeoutMs, ProductAllInfo info);

    public static native int GetDevState(int handle, int timeoutMs, DevState state);

    public static native int GetInfraLedConfig(int handle, int timeoutMs, Integer mode);

    public static native int SetInfraLedConfig(int handle, int timeoutMs, int mode);

    public static native int GetScheduleInfraLedConfig(int handle, int timeoutMs, ScheduleInfraledConfig config);

    public static native int SetScheduleInfraLedConfig(int handle, int timeoutMs, ScheduleInfraledConfig config);

    public static native int GetProductModel(int handle, int timeoutMs, Integer model);

    public static native int GetProductModelName(int handle, int timeoutMs, StrData modelName);

    public static native int GetProductLanguage(int handle, int timeoutMs, Integer language);

    public static native int GetProductSensorType(int handle, int timeoutMs, Integer sensorType);

    public static native int GetProductWifiType(int handle, int timeoutMs, Integer wifiType);

    public static native int GetProductSdFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductOutdoorFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductPtFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductZoomFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductRs485Flag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductIoAlarmFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductOnvifFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductP2pFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductWpsFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductAudioFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductTalkFlag(int handle, int timeoutMs, Integer flag);

    public static native int GetProductAppVer(int handle, int timeoutMs, StrData appVer);

    public static native int GetGeneratePubKey(int handle, int timeoutMs, GeneratePubkey pubkey);

    public static native int ToolResetToFactory(int handle, int timeoutMs, int type, String key, Integer result);

    public static native int GetTemperatureAlarmConfig(int handle, int timeoutMs, TempAlarmConfig config);

    public static native int SetTemperatureAlarmConfig(int handle, int timeoutMs, TempAlarmConfig config);

    public static native int GetTemperatureState(int handle, int timeoutMs, Integer state);

    public static native int GetHumidityAlarmConfig(int handle, int timeoutMs, HumidityAlarmConfig config);

    public static native int SetHumidityAlarmConfig(int handle, int timeoutMs, HumidityAlarmConfig config);

    public static native int GetHumidityState(int handle, int timeoutMs, Integer state);

    public static native int SetNightLightState(int handle, int timeoutMs, int state);

    public static native int GetNightLightState(int handle, int timeoutMs, Integer state);

    public static native int SetLedEnableState(int handle, int timeoutMs, int state);

    public static native int GetLedEnableState(int handle, int timeoutMs, Integer state);

    public static native int SetOneKeyAlarmConfig(int handle, int timeoutMs, OneKeyAlarmConfig config);

    public static native int GetOneKeyAlarmConfig(int handle, int timeoutMs, OneKeyAlarmConfig config);

    public static native int GetTimingRebootConfig(int handle, int timeoutMs, TimingRebootConfig config);

    public static native int SetTimingRebootConfig(int handle, int timeoutMs, TimingRebootConfig config);

    public static native int RebootSystem(int handle, int timeoutMs);

    public static native int RestoreToFactorySetting(int handle, int timeoutMs);

    public static native int ExportConfig(int handle, int timeoutMs, StrData result);

    public static native int ImportConfig(int handle, int timeoutMs, String filePath, Integer result);

    public static native int FwUpgrade(int handle, int timeoutMs, String filePath, Integer result);

    public static native int GetCloudConfig(int handle, int timeoutMs, CloudConfig config);

    public static native int SetCloudConfig(int handle, int timeoutMs, CloudConfig config);

    public static native int SelectCloudServer(int handle, int timeoutMs, CloudServerInfo info);

    public static native int GetCloudToken(int handle, int timeoutMs, CloudConfig config);

    public static native int GetCloudQuota(int handle, int timeoutMs, CloudConfig config);

    public static native int TestCloudServer(int handle, int timeoutMs, CloudConfig config);

    public static native int TestPushServer(int handle, int timeoutMs, PushConfig config);

    public static native int PushOperate(int handle, int timeoutMs, PushOperateInfo info);

    public static native int GetPushConfig(int handle, int timeoutMs, PushConfig config);

    public static native int SetPushConfig(int handle, int timeoutMs, PushConfig config);

    public static native int SetMusicDefaultListRefresh(int handle, int timeoutMs);

    public static native int GetMusicListsName(int handle, int timeoutMs, MusicListNameList list);

    public static native int GetMusicsNameOfList(int handle, int timeoutMs, String listName, MusicList list);

    public static native int AddMusicList(int handle, int timeoutMs, MusicList list, CurListInfo curListInfo);

    public static native int DelMusicList(int handle, int timeoutMs, String listName, CurListInfo curListInfo);

    /**
     * mode is a plain int. MusicPlayMode defines the values 1 to 3, but this parameter accepts any
     * int.
     */
    public static native int SetMusicPlayMode(int handle, int timeoutMs, int mode);

    public static native int GetMusicPlayMode(int handle, int timeoutMs, Integer mode);

    public static native int SetMusicPlayPath(int handle, int timeoutMs, int path);

    public static native int GetMusicPlayPath(int handle, int timeoutMs, Integer path);

    public static native int SetMusicDormantTime(int handle, int timeoutMs, int time);

    public static native int GetMusicDormantTime(int handle, int timeoutMs, Integer time);

    public static native int SetMusicPlayNext(int handle, int timeoutMs);

    public static native int SetMusicPlayPre(int handle, int timeoutMs);

    public static native int GetMusicPlayState(int handle, int timeoutMs, MusicPlayStateInfo state);

    public static native int SetMusicPlayStart(int handle, int timeoutMs, MusicPlayStateInfo state);

    public static native int SetMusicPlayStop(int handle, int timeoutMs);

    /**
     * Takes an SSID, password, MAC and a FosDiscovery_Node, with no handle. StopEZlink takes no
     * arguments, so it cannot name which start it ends.
     */
    public static native int StartEZlink(String ssid, String password, String mac, FosDiscovery_Node node, int timeoutMs);

    public static native int StopEZlink();

    /**
     * The buffer comes first, then its capacity, then an Integer for the length.
     */
    public static native int SnapFile2(int handle, int timeoutMs, byte[] buffer, int bufferSize, Integer length);

    static {
        // Each library loads inside its own try, so one missing library does not stop the later
        // loads. The error is printed and swallowed, so class initialization still succeeds. A
        // native method whose code failed to load then throws UnsatisfiedLinkError only when it is
        // first called.
        try {
            // loadLibrary maps the bare name to the platform file name, for example libfaac.so on
            // Linux or Android and faac.dll on Windows. It searches java.library.path or the app's
            // native library directory.
            System.loadLibrary("faac");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        try {
            System.loadLibrary("mp4v2");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        try {
            System.loadLibrary("crypto");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        // ssl and t2u share one try, so if ssl fails, t2u is never attempted. crypto is tried in
        // the block above, before ssl.
        try {
            System.loadLibrary("ssl");
            System.loadLibrary("t2u");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        // RDTAPIs is attempted only if IOTCAPIs loaded without throwing, because both share this
        // try.
        try {
            System.loadLibrary("IOTCAPIs");
            System.loadLibrary("RDTAPIs");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

        // FosSdkJni loads last, after every support library above has had its attempt.
        try {
            // The matching "out" line prints only if loadLibrary returns without throwing, so a
            // missing "out" line in the output marks a failed load.
            System.out.println("System.loadLibrary('FosSdkJni') in");
            System.loadLibrary("FosSdkJni");
            System.out.println("System.loadLibrary('FosSdkJni') out");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

    }
}
