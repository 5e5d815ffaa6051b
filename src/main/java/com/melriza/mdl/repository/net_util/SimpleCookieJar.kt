/*
 * Cookie store for OkHttp, kept in memory by host with a JSON copy in preferences. Saving merges
 * cookies into the host's list and writes that list asynchronously under a single preference key.
 * Loading uses the memory list, or falls back to the persisted cookies that match the URL.
 */
package com.melriza.mdl.repository.net_util

import com.melriza.mdl.base.MyApp as AppContextProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import app.session.JsonUtil
import app.session.PrefKeys
import app.session.PreferenceStore
import app.session.readPreferenceBlocking

class SimpleCookieJar : CookieJar {

    private val cookieStore = HashMap<String, ArrayList<Cookie>>()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {

        val host: String = url.host
        // The list is copied under the lock, so later saves cannot change what the caller gets.
        val cached = synchronized(cookieStore) { cookieStore[host]?.let { ArrayList(it) } }
        // Persisted cookies are not put back into cookieStore. Each request to such a host reads
        // preferences again and blocks the calling thread.
        if (cached == null){
            // 内存中没有该 host 的 cookie 时，从本地持久化数据中读取
            val json = readPreferenceBlocking(
                AppContextProvider.getApp(),
                PrefKeys.cookieDataKey, ""
            )
            // A null parse result becomes empty. matches(url) checks domain, path and the secure
            // flag.
            val persisted = JsonUtil.fromJsonList(json, Cookie::class.java) ?: emptyList()
            return persisted.filter { it.matches(url) }
        }

        return cached
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val host: String = url.host
        synchronized(cookieStore) { (cookieStore[host] ?: ArrayList()).run {
            // A new cookie replaces an old one only when name, domain and path all match. Example:
            // session at "/" replaces session at "/", but session at "/a" stays.
            this.removeAll { old -> cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
            this.addAll(cookies)
            cookieStore[host] = this
            // The copy is taken inside the lock, so the IO write serializes a stable list while
            // cookieStore keeps changing.
            val snapshot = ArrayList(this)
            MainScope().launch(Dispatchers.IO) {
                PreferenceStore.writePreference(
                    AppContextProvider.getApp(),
                    PrefKeys.cookieDataKey, JsonUtil.toJson(snapshot)
                )
            }
        } }
    }

}
