/*
 * A plain stand-in for the game's native engine libGTRacing.so, logging each call.
 * Every native method of the Java code writes one android.util.Log.i line, tag "Engine",
 * "<ClassSimpleName>.<methodName>(<plain args>)", and returns false or nothing. Object
 * arguments (Bundle, KeyEvent, MotionEvent, Context, ViewParent, GL10, EGLConfig, Sensor,
 * Message, TextView) are left out of the line.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

#define FN(name) JNICALL Java_com_solsatra_android_ANMP_GloftGTHY_##name
#define TF(b) ((b) ? "true" : "false")

static void logline(JNIEnv *env, const char *fmt, ...)
{
	char small[512], *buf = small;
	va_list ap, ap2;
	va_start(ap, fmt);
	va_copy(ap2, ap);
	int n = vsnprintf(small, sizeof small, fmt, ap);
	if (n >= (int) sizeof small && (buf = malloc(n + 1)) != NULL)
		vsnprintf(buf, n + 1, fmt, ap2);
	va_end(ap2);
	va_end(ap);
	if (buf == NULL)
		buf = small;
	/* FindClass inside a native method resolves through the calling class's loader. */
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = log ? (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I") : NULL;
	if (i) {
		jstring tag = (*env)->NewStringUTF(env, "Engine");
		jstring msg = tag ? (*env)->NewStringUTF(env, buf) : NULL;
		if (msg)
			(*env)->CallStaticIntMethod(env, log, i, tag, msg);
		if (msg)
			(*env)->DeleteLocalRef(env, msg);
		if (tag)
			(*env)->DeleteLocalRef(env, tag);
	}
	if ((*env)->ExceptionCheck(env))
		(*env)->ExceptionClear(env);
	if (log)
		(*env)->DeleteLocalRef(env, log);
	if (buf != small)
		free(buf);
}

static const char NUL[] = "null";

/* A String argument as text ("null" for null); hand it back with rel. */
static const char *str(JNIEnv *env, jstring s)
{
	const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	return c ? c : NUL;
}

static void rel(JNIEnv *env, jstring s, const char *c)
{
	if (c != NUL)
		(*env)->ReleaseStringUTFChars(env, s, c);
}

/* GTRacing */
JNIEXPORT void FN(GTRacing_setPaths)(JNIEnv *env, jclass c, jstring a, jstring b, jstring d)
{
	const char *x = str(env, a), *y = str(env, b), *z = str(env, d);
	logline(env, "GTRacing.setPaths(%s,%s,%s)", x, y, z);
	rel(env, a, x); rel(env, b, y); rel(env, d, z);
}
JNIEXPORT void FN(GTRacing_nativeInit)(JNIEnv *env, jclass c) { logline(env, "GTRacing.nativeInit()"); }
JNIEXPORT void FN(GTRacing_nativeKeyboardEnabled)(JNIEnv *env, jclass c, jboolean e) { logline(env, "GTRacing.nativeKeyboardEnabled(%s)", TF(e)); }
JNIEXPORT void FN(GTRacing_nativeSetMotionEventHasSource)(JNIEnv *env, jclass c, jboolean h) { logline(env, "GTRacing.nativeSetMotionEventHasSource(%s)", TF(h)); }
JNIEXPORT jboolean FN(GTRacing_processTouchpadAsPointer)(JNIEnv *env, jclass c, jint api, jobject root, jboolean e) { logline(env, "GTRacing.processTouchpadAsPointer(%d,%s)", api, TF(e)); return JNI_FALSE; }
JNIEXPORT void FN(GTRacing_nativeOnCreate)(JNIEnv *env, jobject o, jobject icicle) { logline(env, "GTRacing.nativeOnCreate()"); }
JNIEXPORT void FN(GTRacing_nativeOnStart)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnStart()"); }
JNIEXPORT void FN(GTRacing_nativeOnStop)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnStop()"); }
JNIEXPORT void FN(GTRacing_nativeProcessMessage)(JNIEnv *env, jobject o, jobject data) { logline(env, "GTRacing.nativeProcessMessage()"); }
JNIEXPORT void FN(GTRacing_nativeHandleMessage)(JNIEnv *env, jobject o, jobject msg) { logline(env, "GTRacing.nativeHandleMessage()"); }
JNIEXPORT void FN(GTRacing_nativeOnSensorChanged)(JNIEnv *env, jobject o, jfloat x, jfloat y, jfloat z) { logline(env, "GTRacing.nativeOnSensorChanged(%g,%g,%g)", x, y, z); }
JNIEXPORT void FN(GTRacing_nativeOnAccuracyChanged)(JNIEnv *env, jobject o, jobject sensor, jint a) { logline(env, "GTRacing.nativeOnAccuracyChanged(%d)", a); }
JNIEXPORT void FN(GTRacing_nativeOnRestart)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnRestart()"); }
JNIEXPORT void FN(GTRacing_nativeOnResume)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnResume()"); }
JNIEXPORT void FN(GTRacing_nativeOnResumeSensor)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnResumeSensor()"); }
JNIEXPORT jboolean FN(GTRacing_nativeOnKeyUp)(JNIEnv *env, jobject o, jint k, jobject e) { logline(env, "GTRacing.nativeOnKeyUp(%d)", k); return JNI_FALSE; }
JNIEXPORT jboolean FN(GTRacing_nativeOnKeyDown)(JNIEnv *env, jobject o, jint k, jobject e) { logline(env, "GTRacing.nativeOnKeyDown(%d)", k); return JNI_FALSE; }
JNIEXPORT void FN(GTRacing_nativeOnPause)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnPause()"); }
JNIEXPORT void FN(GTRacing_nativeOnDestroy)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnDestroy()"); }
JNIEXPORT jboolean FN(GTRacing_nativeOnEditorAction)(JNIEnv *env, jobject o, jobject v, jint a, jobject e) { logline(env, "GTRacing.nativeOnEditorAction(%d)", a); return JNI_FALSE; }
JNIEXPORT void FN(GTRacing_nativeOnLayout)(JNIEnv *env, jobject o) { logline(env, "GTRacing.nativeOnLayout()"); }
JNIEXPORT jboolean FN(GTRacing_nativeOnTouchEvent)(JNIEnv *env, jobject o, jobject e) { logline(env, "GTRacing.nativeOnTouchEvent()"); return JNI_FALSE; }

/* GameRenderer */
JNIEXPORT void FN(GameRenderer_nativeInit)(JNIEnv *env, jclass c) { logline(env, "GameRenderer.nativeInit()"); }
JNIEXPORT void FN(GameRenderer_nativeGameRenderer)(JNIEnv *env, jobject o, jobject ctx) { logline(env, "GameRenderer.nativeGameRenderer()"); }
JNIEXPORT void FN(GameRenderer_nativeOnDrawFrame)(JNIEnv *env, jobject o, jobject gl) { logline(env, "GameRenderer.nativeOnDrawFrame()"); }
JNIEXPORT void FN(GameRenderer_nativeOnSurfaceChanged)(JNIEnv *env, jobject o, jobject gl, jint w, jint h) { logline(env, "GameRenderer.nativeOnSurfaceChanged(%d,%d)", w, h); }
JNIEXPORT void FN(GameRenderer_nativeOnSurfaceCreated)(JNIEnv *env, jobject o, jobject gl, jobject cfg) { logline(env, "GameRenderer.nativeOnSurfaceCreated()"); }

/* GameGLSurfaceView */
JNIEXPORT void FN(GameGLSurfaceView_nativeInit)(JNIEnv *env, jclass c) { logline(env, "GameGLSurfaceView.nativeInit()"); }
JNIEXPORT void FN(GameGLSurfaceView_nativePause)(JNIEnv *env, jclass c) { logline(env, "GameGLSurfaceView.nativePause()"); }
JNIEXPORT void FN(GameGLSurfaceView_nativeResume)(JNIEnv *env, jclass c) { logline(env, "GameGLSurfaceView.nativeResume()"); }
JNIEXPORT void FN(GameGLSurfaceView_nativeGameGLSurfaceView)(JNIEnv *env, jobject o, jobject ctx) { logline(env, "GameGLSurfaceView.nativeGameGLSurfaceView()"); }
JNIEXPORT void FN(GameGLSurfaceView_nativeOnSizeChanged)(JNIEnv *env, jobject o, jint w, jint h, jint ow, jint oh) { logline(env, "GameGLSurfaceView.nativeOnSizeChanged(%d,%d,%d,%d)", w, h, ow, oh); }
JNIEXPORT void FN(GameGLSurfaceView_nativeOnWindowFocusChanged)(JNIEnv *env, jobject o, jboolean f) { logline(env, "GameGLSurfaceView.nativeOnWindowFocusChanged(%s)", TF(f)); }

/* EditTextField */
JNIEXPORT void FN(EditTextField_nativeInit)(JNIEnv *env, jclass c) { logline(env, "EditTextField.nativeInit()"); }
JNIEXPORT jboolean FN(EditTextField_nativeOnKeyPreIme)(JNIEnv *env, jobject o, jint k, jobject e) { logline(env, "EditTextField.nativeOnKeyPreIme(%d)", k); return JNI_FALSE; }

/* CustomFilter */
JNIEXPORT void FN(CustomFilter_nativeInit)(JNIEnv *env, jclass c) { logline(env, "CustomFilter.nativeInit()"); }

/* KeyboardInput */
JNIEXPORT void FN(KeyboardInput_nativeOnCreate)(JNIEnv *env, jobject o, jobject b) { logline(env, "KeyboardInput.nativeOnCreate()"); }
JNIEXPORT jboolean FN(KeyboardInput_nativeOnKeyDown)(JNIEnv *env, jobject o, jint k, jobject e) { logline(env, "KeyboardInput.nativeOnKeyDown(%d)", k); return JNI_FALSE; }
JNIEXPORT jboolean FN(KeyboardInput_nativeOnKeyUp)(JNIEnv *env, jobject o, jint k, jobject e) { logline(env, "KeyboardInput.nativeOnKeyUp(%d)", k); return JNI_FALSE; }
JNIEXPORT void FN(KeyboardInput_nativeInit)(JNIEnv *env, jclass c) { logline(env, "KeyboardInput.nativeInit()"); }

/* GLUtils/Device */
JNIEXPORT void FN(GLUtils_Device_nativeInit)(JNIEnv *env, jclass c) { logline(env, "Device.nativeInit()"); }

/* glsociallib/facebook/FacebookAndroidGLSocialLib */
JNIEXPORT void FN(glsociallib_facebook_FacebookAndroidGLSocialLib_nativeOnFBDialogDidComplete)(JNIEnv *env, jclass c) { logline(env, "FacebookAndroidGLSocialLib.nativeOnFBDialogDidComplete()"); }
JNIEXPORT void FN(glsociallib_facebook_FacebookAndroidGLSocialLib_nativeOnFBDialogDidNotComplete)(JNIEnv *env, jclass c) { logline(env, "FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete()"); }
JNIEXPORT void FN(glsociallib_facebook_FacebookAndroidGLSocialLib_nativeOnFBFailWithError)(JNIEnv *env, jclass c) { logline(env, "FacebookAndroidGLSocialLib.nativeOnFBFailWithError()"); }
JNIEXPORT void FN(glsociallib_facebook_FacebookAndroidGLSocialLib_nativeOnFBDataLoad)(JNIEnv *env, jclass c, jstring data)
{
	const char *d = str(env, data);
	logline(env, "FacebookAndroidGLSocialLib.nativeOnFBDataLoad(%s)", d);
	rel(env, data, d);
}
