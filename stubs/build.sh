#!/bin/sh
# Stand-in for the camera's native SDK library: builds libFosSdkJni and its simulated camera
# (Camera.java) into TARGET/stubs. Every native method of FosSdkJNI gets a C function, generated
# here from the header that `javac -h` wrote, that hands the call to Camera.call.
# Usage: sh stubs/build.sh JDK_HOME TARGET
set -e
jdk=$1 out=$2/stubs dir=$(dirname "$0")
mkdir -p "$out"
"$jdk/bin/javac" -nowarn -encoding UTF-8 -cp "$2/classes" -d "$out" "$dir"/*.java
awk '
/\* Method:/ { m = $3 }
/^JNIEXPORT/ { r = $2; f = $4 }
/^  \(JNIEnv/ {
  gsub(/[ ();]/, ""); n = split($0, t, ",")
  p = "JNIEnv *e, jclass c"; a = ""
  for (i = 3; i <= n; i++) { p = p ", " t[i] " a" i; a = a ", " (t[i] == "jint" ? "box(e, a" i ")" : "a" i) }
  c = "call(e, \"" m "\", " (n - 2) a ")"
  printf "JNIEXPORT %s JNICALL %s(%s) {\n  %s;\n}\n", r, f, p, r == "void" ? c : r == "jint" ? "return unbox(e, " c ")" : "return (" r ") " c
}' "$2/jni/com_daltavia_sdk_FosSdkJNI.h" > "$out/forward.c"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -I"$out" -o "$out/libFosSdkJni.so" "$dir/camera.c"
