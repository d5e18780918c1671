package com.daltavia.sdk;

import static com.daltavia.sdk.FosResult.FOSCMDRET_OK;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Each test logs in to the camera as admin; afterwards the camera is back at its factory settings. */
abstract class CameraTestBase {
    static final int T = 2000;
    int h;

    /** A fresh Integer for a call to write into. */
    @SuppressWarnings("removal")
    static Integer box() {
        return new Integer(-1);
    }

    static int ipHandle(String user, String password) {
        return FosSdkJNI.Create("127.0.0.1", "", user, password, 88, 88, 0, ConnectType.FOSCNTYPE_IP);
    }

    /** Starts a server on 127.0.0.1 that sends greeting to the first client; returns its port. */
    static int greeter(String greeting) throws IOException {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (server; Socket s = server.accept()) {
                s.getOutputStream().write(greeting.getBytes(StandardCharsets.US_ASCII));
            } catch (IOException e) {
                // the test sees no greeting
            }
        }).start();
        return server.getLocalPort();
    }

    @BeforeEach
    void login() {
        assertEquals(FOSCMDRET_OK, FosSdkJNI.Init());
        h = ipHandle("admin", "");
        assertEquals(FOSCMDRET_OK, FosSdkJNI.Login(h, box(), T));
    }

    @AfterEach
    void restore() {
        FosSdkJNI.Login(h, box(), T);
        FosSdkJNI.RestoreToFactorySetting(h, T);
        FosSdkJNI.DeInit();
    }
}
