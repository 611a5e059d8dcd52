/*
 * Stand-in for the vendor object detector's native library libAIRObjectDetection.so (not served by
 * any registry). Its Java face, com.taobao.tbarmagic.nativeWrapper.AIRObjectDetector, is itself a
 * stand-in in stubs/java that does the work, so this library only has to load.
 * Build: stubs/native/build.sh.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
