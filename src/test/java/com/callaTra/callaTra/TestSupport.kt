package com.callaTra.callaTra

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration

/** Runs the main looper, letting the app's background work finish, until the condition holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    val looper = shadowOf(Looper.getMainLooper())
    while (true) {
        looper.idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
        looper.idleFor(Duration.ofMillis(100))
    }
}

/** The fragment shown by the activity's root NavHostFragment. */
fun FragmentActivity.currentScreen(): Fragment? {
    val host = supportFragmentManager.findFragmentById(R.id.rootNavHost) as NavHostFragment
    return host.childFragmentManager.primaryNavigationFragment
}

/** The innermost screen shown: through the root NavHostFragment and any nested ones (the dashboard's tabs). */
fun FragmentActivity.innermostScreen(): Fragment? {
    var fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.rootNavHost)
    while (true) {
        val next = fragment?.childFragmentManager?.primaryNavigationFragment
            ?: fragment?.childFragmentManager?.fragments?.firstOrNull { it is NavHostFragment }
            ?: return fragment
        fragment = next
    }
}

/** Every visible text on the screen, top to bottom. */
fun View.visibleTexts(): List<String> {
    if (visibility != View.VISIBLE) return emptyList()
    val own = if (this is TextView && text.isNotBlank()) listOf(text.toString()) else emptyList()
    val children = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).visibleTexts() } else emptyList()
    return own + children
}

/** Puts back what a started app leaves in static state: the Koin context and the database. */
fun resetAppState() {
    org.koin.core.context.stopKoin()
    val field = com.callaTra.callaTra.data.AppDb::class.java.getDeclaredField("instance")
    field.isAccessible = true
    (field.get(null) as com.callaTra.callaTra.data.AppDb?)?.close()
    field.set(null, null)
    // Firebase keeps its apps, and the token store of the first context it saw, in static fields.
    com.google.firebase.FirebaseApp.clearInstancesForTest()
    // FileProvider keeps the folders of the first test's files, which differ in each test.
    val paths = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
    paths.isAccessible = true
    (paths.get(null) as MutableMap<*, *>).clear()
    // WorkManager keeps its instance, made by its provider at start, in static fields too.
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        val workManager = androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name)
        workManager.isAccessible = true
        workManager.set(null, null)
    }
    val store = com.google.firebase.iid.FirebaseInstanceId::class.java.getDeclaredField("zzb")
    store.isAccessible = true
    store.set(null, null)
}

/** The backend stand-in, started in-process for one test, with the app pointed at it. */
class Backend {
    val server: backend.BackendServer = backend.BackendServer.start(0)

    init {
        System.setProperty("callatra.base_url", server.baseUrl())
        System.setProperty("callatra.image_url", server.baseUrl() + "images/")
    }

    fun stop() {
        server.stop()
        System.clearProperty("callatra.base_url")
        System.clearProperty("callatra.image_url")
    }

    /** Calls the stand-in as another client would; returns the envelope. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): com.google.gson.JsonObject {
        val request = okhttp3.Request.Builder().url(server.baseUrl() + path)
            .method(method, if (method == "GET") null else (body ?: "").toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        okhttp3.OkHttpClient().newCall(request.build()).execute().use {
            return com.google.gson.JsonParser().parse(it.body!!.string()).asJsonObject
        }
    }

    /** Uploads a PNG of that size as the app's image upload does; returns the name it is kept under. */
    fun uploadImage(token: String, width: Int, height: Int): String {
        val png = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
            .apply { eraseColor(android.graphics.Color.rgb(200, 90, 40)) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png)
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("file", "photo.png", png.toByteArray().toRequestBody("image/png".toMediaType())).build()
        val request = okhttp3.Request.Builder().url(server.baseUrl() + "v2/product/upload_image").post(body)
            .header("Authorization", "Bearer $token").build()
        okhttp3.OkHttpClient().newCall(request).execute().use {
            return com.google.gson.JsonParser().parse(it.body!!.string()).asJsonObject
                .getAsJsonObject("result_data").get("image_url").asString
        }
    }

    /** A registered merchant, signed in: the login's result_data, {merchant, token}. */
    fun signUp(mobile: Long, name: String = "Asha", business: String = "Asha Stores", category: String = "Grocery"): com.google.gson.JsonObject {
        call("POST", "v2/merchant/registration", """{"name":"$name","mobile_number":$mobile,"catalog_url":"$mobile","business_name":"$business","business_category":"$category"}""")
        call("POST", "v2/merchant/send_otp/$mobile")
        return call("POST", "v2/merchant/login", """{"mobile_number":$mobile,"otp":${server.otpOf(mobile)}}""").getAsJsonObject("result_data")
    }

    /** Stores the sign-in as the app's login does, so the app starts signed in. */
    fun signInApp(mobile: Long): com.google.gson.JsonObject {
        val login = signUp(mobile)
        appPrefs().edit().putString("auth_info", login.get("token").toString())
            .putString("merchant_details", login.get("merchant").toString()).commit()
        return login
    }
}

/** Runs the main looper without moving its clock, so delayed work such as the splash waits. */
fun waitUntilNow(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
    }
}

fun appPrefs(): android.content.SharedPreferences =
    androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("callatra_v2_pref", android.content.Context.MODE_PRIVATE)

/**
 * Gives the device the registration token FCM would have issued it. Google's registration service
 * can't be reached here, so the token goes where Firebase keeps the tokens it was issued.
 */
fun seedFcmToken(token: String) {
    androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("com.google.android.gms.appid", android.content.Context.MODE_PRIVATE).edit()
        .putString("|T|000000000000|*", "{\"token\":\"$token\",\"appVersion\":\"1\",\"timestamp\":${System.currentTimeMillis()}}")
        .commit()
}
