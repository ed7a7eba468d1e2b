/* Stand-in for the native library freemakerz that AppConfig loads. The real library hides the app's
   strings; this one hides nothing: each native answers from the system property freemakerz.<method>,
   or null when it is unset. */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_valrarel_freemaker_AppConfig_update(JNIEnv *env, jclass cls) {
    return property(env, "freemakerz.update");
}

JNIEXPORT jstring JNICALL Java_com_valrarel_freemaker_AppConfig_oneSignal(JNIEnv *env, jclass cls) {
    return property(env, "freemakerz.oneSignal");
}

JNIEXPORT jstring JNICALL Java_com_valrarel_freemaker_AppConfig_plugin(JNIEnv *env, jclass cls) {
    return property(env, "freemakerz.plugin");
}
