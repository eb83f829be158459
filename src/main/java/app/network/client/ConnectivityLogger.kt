/*
 * Writes a debug snapshot of the device's current connectivity to AppLog and returns nothing. On
 * API 23 and up it reads the single active network's capabilities for Wi-Fi and cellular
 * transport, probes 5G state by reflection, and logs capabilities, NetworkInfo and a rough speed
 * label. Below API 23 it checks the Wi-Fi and mobile NetworkInfo entries separately, so both can
 * be logged in one call. Both branches map the cellular subtype through the same fixed speed
 * table.
 */
@file:JvmName("ConnectivityLogger")

package app.network.client

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import app.base.AppLog

/**
 * Casting a null system service to these non-null types throws, so the Context must provide
 * connectivity and Wi-Fi services.
 */
fun logConnectivity(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // Keeps this text only when activeNetwork is null, so the final log line reports that
        // case.
        var info: String = "No activated network"
        var subtype: Int?

        connectivityManager.activeNetwork?.let {

            val capabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(it)

            // Comparing with true turns null capabilities into false, so such a network counts as
            // neither Wi-Fi nor cellular.
            val isWiFi: Boolean = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            if (isWiFi) {
                wifiManager.connectionInfo.let {
                    // Buckets RSSI into five levels, 0 to 4, with 4 the strongest.
                    val level = WifiManager.calculateSignalLevel(it.rssi, 5)
                    AppLog.debug(TAG, "Connected to wifi (level: $level):$it")
                }
            }

            val isCellular: Boolean = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            if (isCellular) {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Reads the NR state of the hidden ServiceState via reflection; 3 means connected.
                val is5G = try {
                    // Resolves getServiceState on the manager's runtime class. A missing method, a
                    // denied call or a null result throws into the catch below, and the network
                    // then counts as not 5G.
                    val serviceState = Class.forName(telephonyManager.javaClass.name).getDeclaredMethod("getServiceState").invoke(telephonyManager)

                    val serviceStateClazz = Class.forName(serviceState.javaClass.name)
                    var is5G = false
                    // Only the first declared method with either name is used, and the loop stops
                    // whatever it returns; a non-Int result fails the cast and yields false.
                    for (method in serviceStateClazz.declaredMethods) {
                        if (method.name == "getNrStatus" || method.name == "getNrState") {
                            // Lets invoke reach a non-public method, which would otherwise throw
                            // IllegalAccessException.
                            method.isAccessible = true
                            val stateValue = method.invoke(serviceState) as Int
                            if (stateValue == 3) {
                                is5G = true
                            }
                            break
                        }
                    }
                    is5G
                } catch (ignored: Exception) {
                    false
                }

                val currentCellular =
                    if (is5G) "Connected to cellular (5G)" else "Connected to cellular"

                AppLog.debug(TAG, currentCellular)

            }

            // Its subtype can be null, which matches no listed constant and prints as
            // unknown(null).
            val networkInfo: NetworkInfo? = connectivityManager.getNetworkInfo(it)
            subtype = networkInfo?.subtype
            // Gives fixed rough ranges per radio type; for example, NETWORK_TYPE_LTE yields ~10+
            // Mbps. Any other subtype prints its raw number, so NETWORK_TYPE_NR, which is not
            // listed, shows as unknown(20).
            val approximateSpeed = when (subtype) {
                NETWORK_TYPE_1xRTT -> "50-100 kbps"
                NETWORK_TYPE_CDMA -> "14-64 kbps"
                NETWORK_TYPE_EDGE -> "50-100 kbps"
                NETWORK_TYPE_EVDO_0 -> "400-1000 kbps"
                NETWORK_TYPE_EVDO_A -> "600-1400 kbps"
                NETWORK_TYPE_GPRS -> "~100 kbps"
                NETWORK_TYPE_HSDPA -> "2-14 Mbps"
                NETWORK_TYPE_HSUPA -> "1-23 Mbps"
                NETWORK_TYPE_UMTS -> "400-7000 kbps"
                NETWORK_TYPE_EHRPD -> "1-2 Mbps"
                NETWORK_TYPE_EVDO_B -> "~5 Mbps"
                NETWORK_TYPE_HSPAP -> "10-20 Mbps"
                NETWORK_TYPE_IDEN -> "~25 kbps"
                NETWORK_TYPE_LTE -> "~10+ Mbps"
                else -> "unknown($subtype)"
            }

            // Replaces the default text, so one line covers capabilities, NetworkInfo and speed
            // for the active network.
            info = "Capabilities:${capabilities}, NetworkInfo:${networkInfo}, Approximate speed:${approximateSpeed}"
        }

        AppLog.debug(TAG, info)

    } else {

        // activeNetwork only exists from API 23, so this branch queries the legacy Wi-Fi and
        // mobile network types instead.
        val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager: WifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val wifiNetworkInfo: NetworkInfo? =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // A network that is still connecting counts as connected here.
        val isWiFi = wifiNetworkInfo?.isConnectedOrConnecting == true
        if (isWiFi) {
            wifiManager.connectionInfo.let {
                val level = WifiManager.calculateSignalLevel(it.rssi, 5)
                AppLog.debug(TAG, "Connected to wifi (level: $level):${it}. networkInfo:$wifiNetworkInfo")
            }
        }

        val cellularNetworkInfo: NetworkInfo? =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val isCellular = cellularNetworkInfo?.isConnectedOrConnecting == true
        if (isCellular) {
            AppLog.debug(TAG, "Connected to cellular. networkInfo:${cellularNetworkInfo}")

            // isCellular already requires non-null info, so the 0 fallback only satisfies the
            // type; 0 is not in the table and would print unknown(0).
            val subtype = cellularNetworkInfo?.subtype ?: 0
            val approximateSpeed = when (subtype) {
                NETWORK_TYPE_1xRTT -> "50-100 kbps"
                NETWORK_TYPE_CDMA -> "14-64 kbps"
                NETWORK_TYPE_EDGE -> "50-100 kbps"
                NETWORK_TYPE_EVDO_0 -> "400-1000 kbps"
                NETWORK_TYPE_EVDO_A -> "600-1400 kbps"
                NETWORK_TYPE_GPRS -> "~100 kbps"
                NETWORK_TYPE_HSDPA -> "2-14 Mbps"
                NETWORK_TYPE_HSUPA -> "1-23 Mbps"
                NETWORK_TYPE_UMTS -> "400-7000 kbps"
                NETWORK_TYPE_EHRPD -> "1-2 Mbps"
                NETWORK_TYPE_EVDO_B -> "~5 Mbps"
                NETWORK_TYPE_HSPAP -> "10-20 Mbps"
                NETWORK_TYPE_IDEN -> "~25 kbps"
                NETWORK_TYPE_LTE -> "~10+ Mbps"
                else -> "unknown($subtype)"
            }

            AppLog.debug(TAG, "Approximate speed:${approximateSpeed}")
        }

        // This runs only when neither check logged anything.
        if (!isWiFi && !isCellular) {
            AppLog.debug(TAG, "No activated network")
        }
    }
}

private const val TAG = "ConnectivityLogger"
