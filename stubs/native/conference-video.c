/*
 * Stand-in for the app's native library libconference-video, whose real content is not part of
 * this project. It answers Splash.getNativeKey1 with the remote config address taken from the
 * Java system property "conference_video.config_url" (empty when the setting is missing) and
 * reports what it did through JniHandler.updateStatus, as the library reports its status.
 */
#include <jni.h>

static const char *CONFIG_SETTING = "conference_video.config_url";

static void report_status(JNIEnv *env, const char *status) {
    jclass handler_class = (*env)->FindClass(env, "com/cyterix/seventen/videocallingtalks/JniHandler");
    if (handler_class == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jmethodID constructor = (*env)->GetMethodID(env, handler_class, "<init>", "()V");
    jmethodID update_status = (*env)->GetMethodID(env, handler_class, "updateStatus", "(Ljava/lang/String;)V");
    if (constructor == NULL || update_status == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    jobject handler = (*env)->NewObject(env, handler_class, constructor);
    jstring message = (*env)->NewStringUTF(env, status);
    (*env)->CallVoidMethod(env, handler, update_status, message);
}

JNIEXPORT jstring JNICALL
Java_com_cyterix_seventen_videocallingtalks_Ui_Splash_getNativeKey1(JNIEnv *env, jobject thiz) {
    (void) thiz;
    jclass system_class = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system_class, "getProperty",
                                                        "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, CONFIG_SETTING);
    jstring url = (jstring) (*env)->CallStaticObjectMethod(env, system_class, get_property, key);
    if (url == NULL) {
        report_status(env, "error: the setting conference_video.config_url is not set");
        return (*env)->NewStringUTF(env, "");
    }
    report_status(env, "config address ready");
    return url;
}
