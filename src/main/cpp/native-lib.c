/*
 * The app's native library ("native-lib", loaded by TopUpFlutterWaveActivity), written for this
 * project from its callers: the activity's external key getters. No key is kept here: each getter
 * hands the card payment's key from a setting, the system property flutterwave.<country>.<key>
 * (pom.xml sets the payment stand-in's keys, stubs/flutterwave); unset, the key is empty.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

#define GETTER(name, key) JNIEXPORT jstring JNICALL \
    Java_com_gartara_presentation_ui_topup_creditcard_TopUpFlutterWaveActivity_##name(JNIEnv *env, jobject self) { \
        return setting(env, key); \
    }

GETTER(getUGPublicKey, "flutterwave.ug.publicKey")
GETTER(getNGPublicKey, "flutterwave.ng.publicKey")
GETTER(getUGEncryptionKey, "flutterwave.ug.encryptionKey")
GETTER(getNGEncryptionKey, "flutterwave.ng.encryptionKey")
