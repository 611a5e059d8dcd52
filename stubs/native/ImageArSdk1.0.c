/*
 * Stand-in for the vendor ImageAR SDK native library libImageArSdk1.0.so (image target tracking and
 * cloud recognition behind the native methods of com.alibaba.ailabs.ar.service.ARServiceControl;
 * not served by any registry). This library only binds those native methods: each one calls the
 * static method of the same name of com.alibaba.imagear.ImageArSdk (stubs/java), which does the
 * work in Java, with the ARServiceControl instance as first argument.
 * Build: stubs/native/build.sh (gcc and the JDK's JNI headers).
 */
#include <jni.h>

static jclass sdk;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass local = (*env)->FindClass(env, "com/alibaba/imagear/ImageArSdk");
    if (local == NULL) return JNI_ERR;
    sdk = (jclass) (*env)->NewGlobalRef(env, local);
    return JNI_VERSION_1_6;
}

#define M(name) Java_com_alibaba_ailabs_ar_service_ARServiceControl_##name
#define SM(name, sig) (*env)->GetStaticMethodID(env, sdk, name, sig)

JNIEXPORT jint JNICALL M(initCameraBuffer)(JNIEnv *env, jobject self, jint w, jint h) {
    return (*env)->CallStaticIntMethod(env, sdk, SM("initCameraBuffer", "(Ljava/lang/Object;II)I"), self, w, h);
}

JNIEXPORT jint JNICALL M(setHasCameraData)(JNIEnv *env, jobject self, jboolean has) {
    return (*env)->CallStaticIntMethod(env, sdk, SM("setHasCameraData", "(Ljava/lang/Object;Z)I"), self, has);
}

JNIEXPORT jlong JNICALL M(createARService)(JNIEnv *env, jobject self, jint resolution, jfloat ratio, jstring gate, jstring path) {
    return (*env)->CallStaticLongMethod(env, sdk, SM("createARService", "(Ljava/lang/Object;IFLjava/lang/String;Ljava/lang/String;)J"),
                                        self, resolution, ratio, gate, path);
}

#define SERVICE_CALL(name) \
    JNIEXPORT jint JNICALL M(name)(JNIEnv *env, jobject self, jlong service) { \
        return (*env)->CallStaticIntMethod(env, sdk, SM(#name, "(Ljava/lang/Object;J)I"), self, service); \
    }

SERVICE_CALL(deleteARService)
SERVICE_CALL(startARService)
SERVICE_CALL(stopARService)
SERVICE_CALL(pauseARService)
SERVICE_CALL(loadLocalTarget)
SERVICE_CALL(clearAIRRecognizeResults)

JNIEXPORT jint JNICALL M(addFrame)(JNIEnv *env, jobject self, jbyteArray frame) {
    return (*env)->CallStaticIntMethod(env, sdk, SM("addFrame", "(Ljava/lang/Object;[B)I"), self, frame);
}

JNIEXPORT jint JNICALL M(doTrackFrame)(JNIEnv *env, jobject self, jlong service, jlong timestamp, jboolean proactive) {
    return (*env)->CallStaticIntMethod(env, sdk, SM("doTrackFrame", "(Ljava/lang/Object;JJZ)I"), self, service, timestamp, proactive);
}

JNIEXPORT jint JNICALL M(setTrackFrameParam)(JNIEnv *env, jobject self, jlong service, jint fw, jint fh, jint ox, jint oy) {
    return (*env)->CallStaticIntMethod(env, sdk, SM("setTrackFrameParam", "(Ljava/lang/Object;JIIII)I"), self, service, fw, fh, ox, oy);
}

#define OBJECT_CALL(name, type, sig) \
    JNIEXPORT type JNICALL M(name)(JNIEnv *env, jobject self, jlong service) { \
        return (type) (*env)->CallStaticObjectMethod(env, sdk, SM(#name, sig), self, service); \
    }

OBJECT_CALL(getArTrackResult, jobjectArray, "(Ljava/lang/Object;J)[Lcom/alibaba/ailabs/ar/result/track/TrackResult;")
OBJECT_CALL(get3DTrackResult, jobjectArray, "(Ljava/lang/Object;J)[Lcom/alibaba/ailabs/ar/result/track3d/Track3DResult;")
OBJECT_CALL(getAIRRecognizeFrame, jbyteArray, "(Ljava/lang/Object;J)[B")
OBJECT_CALL(getAIRRecognizeResult, jobjectArray, "(Ljava/lang/Object;J)[Lcom/alibaba/ailabs/ar/result/track3d/AIRRecognizeResult;")
OBJECT_CALL(getChladniResult, jstring, "(Ljava/lang/Object;J)Ljava/lang/String;")
