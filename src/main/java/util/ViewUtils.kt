package util

import android.os.Bundle
import app.network.client.ApiException
import java.io.IOException

/**
 * The app's shared helpers.
 */
object ViewUtils {
    /**
     * Two bundles are equal when both are null, or they hold the same keys with equal values
     * (nested bundles compared the same way).
     */
    @JvmStatic
    fun bundlesEqual(first: Bundle?, second: Bundle?): Boolean {
        // The identity check is true only when both are null, so null never equals a bundle.
        if (first == null || second == null) return first === second
        // Different key sets, including sets of different sizes, end the comparison before any
        // value is read.
        if (first.keySet() != second.keySet()) return false
        return first.keySet().all { key ->
            val a = first.get(key)
            val b = second.get(key)
            // Nested bundles recurse, because Bundle has no value equality of its own; all other
            // values use equals.
            if (a is Bundle && b is Bundle) bundlesEqual(a, b) else a == b
        }
    }

    /**
     * A failure to reach the server: an I/O error, or an ApiException of kind NETWORK.
     */
    @JvmStatic
    fun isNetworkError(throwable: Throwable): Boolean =
        throwable is IOException || (throwable is ApiException && throwable.kind == ApiException.ErrorKind.NETWORK)

    /**
     * The "android.resource://<package>/raw/<name>" Uri of a raw resource, as notification sounds
     * take it.
     */
    @JvmStatic
    fun getRawResourceUri(context: android.content.Context, @androidx.annotation.RawRes res: Int): android.net.Uri =
        android.net.Uri.parse("android.resource://${context.packageName}/raw/${context.resources.getResourceEntryName(res)}")

    /**
     * The app's error for a failed remote call. A server refusal (a RemoteErrorException anywhere
     * in the cause chain, as the response adapters throw it) becomes a RemoteException2 typed by
     * the error code's name (CUSTOM for an unknown code with a display message, else UNDEFINED). An
     * HTTP error becomes a NetworkException typed by its status code, and a network failure one
     * typed by its I/O cause. Anything else, including errors already mapped, is returned as is.
     */
    @JvmStatic
    fun toDomainError(throwable: Throwable): Throwable {
        // Errors that are already mapped come back untouched, so mapping an error twice, as
        // stacked RemoteCalls helpers do, changes nothing.
        if (throwable is app.error.NetworkException || throwable is app.error.RemoteException2) return throwable
        // The throwable and its causes, capped at 16 so that a chain which loops back on itself
        // cannot run forever; every later check reads this list.
        val causes = generateSequence(throwable) { it.cause }.take(16).toList()
        // The first refusal found wins, even when it is buried under wrappers. It is checked
        // before the HTTP status, so an error that is both a refusal and an HTTP failure is
        // reported as the refusal.
        val remote = causes.filterIsInstance<app.network.auth.RemoteErrorException>().firstOrNull()
        if (remote != null) {
            val code = remote.error?.errorCode?.name
            val detail = remote.error?.displayMessage
            // Matched by constant name: e.g. an errorCode named NAME_CERTIFICATION_REQUIRED gives
            // that RemoteErrorType. A missing or unmatched code gives CUSTOM when there is a
            // displayMessage, and UNDEFINED when there is none.
            val type = app.error.RemoteException2.RemoteErrorType.values().firstOrNull { it.name == code }
                ?: if (detail != null) app.error.RemoteException2.RemoteErrorType.CUSTOM
                else app.error.RemoteException2.RemoteErrorType.UNDEFINED
            // The outer throwable is kept as the cause, not the inner refusal.
            return app.error.RemoteException2(type, detail, throwable)
        }
        // Only the outer throwable is tested here; an HTTP ApiException wrapped inside another
        // error does not reach this branch.
        if (throwable is ApiException && throwable.kind == ApiException.ErrorKind.HTTP) {
            // Listed statuses get their own type. Any other status, e.g. 404, becomes UNDEFINED,
            // while the raw code still travels inside the exception.
            val type = when (throwable.code) {
                java.net.HttpURLConnection.HTTP_BAD_REQUEST -> app.error.NetworkException.NetworkErrorType.BAD_REQUEST
                java.net.HttpURLConnection.HTTP_UNAUTHORIZED -> app.error.NetworkException.NetworkErrorType.UNAUTHORIZED
                java.net.HttpURLConnection.HTTP_FORBIDDEN -> app.error.NetworkException.NetworkErrorType.FORBIDDEN
                java.net.HttpURLConnection.HTTP_INTERNAL_ERROR -> app.error.NetworkException.NetworkErrorType.INTERNAL_SERVER_ERROR
                java.net.HttpURLConnection.HTTP_BAD_GATEWAY -> app.error.NetworkException.NetworkErrorType.BAD_GATEWAY
                java.net.HttpURLConnection.HTTP_UNAVAILABLE -> app.error.NetworkException.NetworkErrorType.SERVICE_UNAVAILABLE
                else -> app.error.NetworkException.NetworkErrorType.UNDEFINED
            }
            // The raw status code is stored next to the type, with the ApiException as the cause.
            return app.error.NetworkException(type, throwable.code, throwable)
        }
        // Needs an IOException or a NETWORK ApiException at the top; the causes then decide which
        // kind of network failure it was.
        if (isNetworkError(throwable)) {
            val type = when {
                // Timeout is tested before unknown host, so a chain holding both reports
                // SOCKET_TIMEOUT; a chain with neither gives CONNECT_FAILURE.
                causes.any { it is java.net.SocketTimeoutException } -> app.error.NetworkException.NetworkErrorType.SOCKET_TIMEOUT
                causes.any { it is java.net.UnknownHostException } -> app.error.NetworkException.NetworkErrorType.UNKNOWN_HOST
                else -> app.error.NetworkException.NetworkErrorType.CONNECT_FAILURE
            }
            // These failures have no HTTP status, hence the null code.
            return app.error.NetworkException(type, null, throwable)
        }
        // Everything else, e.g. an IllegalStateException from app code, passes through unmapped.
        return throwable
    }

    /**
     * A remote call's completion with its error mapped through toDomainError.
     */
    @JvmStatic
    fun toRemoteCall(completable: io.reactivex.Completable): io.reactivex.Completable =
        completable.onErrorResumeNext { t: Throwable -> io.reactivex.Completable.error(toDomainError(t)) }

    /**
     * Builds the alert dialog that [config] describes (not shown).
     */
    @JvmStatic
    fun createDialog(context: android.content.Context, config: app.dialog.DialogConfig.() -> Unit): android.app.Dialog {
        // The caller's block fills a fresh DialogConfig; the context is not read until the
        // AlertArgs are built below.
        val dialog = app.dialog.DialogConfig().apply(config)
        // Literal text wins. Otherwise textResId is resolved against the context, and a button
        // with neither is left as it is.
        fun app.dialog.AlertButton.resolved() =
            if (text != null || textResId == null) this else copy(text = context.getString(textResId))
        // A literal message beats messageResId, and the title comes only from its resource id. A
        // missing positive button is replaced by cancelAction, the dismiss action is wrapped as
        // onCanceled, and the title divider is always off.
        return app.dialog.AlertDialogFactory(context)(
            app.dialog.AlertArgs(
                title = dialog.titleResId?.let(context::getString),
                message = dialog.message ?: dialog.messageResId?.let(context::getString),
                view = dialog.customView,
                singleChoice = dialog.singleChoice,
                positiveButton = (dialog.positiveButton ?: dialog.cancelAction)?.resolved(),
                negativeButton = dialog.negativeButton?.resolved(),
                neutralButton = dialog.neutralButton?.resolved(),
                onCanceled = dialog.dismissAction?.let { action -> { action.invoke() } },
                cancelable = dialog.cancelable,
                useTitleDivider = false
            )
        )
    }

    /**
     * requireContext throws when the fragment is not attached, so this may only be called while it
     * is.
     */
    @JvmStatic
    fun createDialog(fragment: androidx.fragment.app.Fragment, config: app.dialog.DialogConfig.() -> Unit): android.app.Dialog =
        createDialog(fragment.requireContext(), config)

    /**
     * Shows the alert dialog that [config] describes, and dismisses it when [owner] is destroyed.
     */
    @JvmStatic
    fun showDialog(context: android.content.Context, owner: androidx.lifecycle.LifecycleOwner, config: app.dialog.DialogConfig.() -> Unit): android.app.Dialog =
        createDialog(context, config).also { dialog ->
            owner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) dialog.dismiss()
            })
            // Shown only after the destroy observer is in place, so the dialog returned to the
            // caller is already showing.
            dialog.show()
        }

    /**
     * The fragment itself is the lifecycle owner, so the dialog is dismissed when the fragment is
     * destroyed, not when only its view is.
     */
    @JvmStatic
    fun showDialog(fragment: androidx.fragment.app.Fragment, config: app.dialog.DialogConfig.() -> Unit): android.app.Dialog =
        showDialog(fragment.requireContext(), fragment, config)

    /**
     * The Parcelable stored in the intent under "activity:args", or null when there is none.
     */
    @JvmStatic
    fun <T : android.os.Parcelable> parseArgsOrNull(intent: android.content.Intent, cls: Class<T>): T? =
        intent.getParcelableExtra<T>(ACTIVITY_ARGS)?.let(cls::cast)

    /**
     * The intent of the main screen, with its args when given.
     */
    @JvmStatic
    @JvmOverloads
    fun createMainIntent(context: android.content.Context, args: android.os.Parcelable? = null): android.content.Intent =
        android.content.Intent(context, net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity::class.java)
            .putExtra(ACTIVITY_ARGS, args ?: net.fenvinex.lastmile.riderplus.presentation.activity.main.MainArgs())

    /**
     * The shared extra key. createMainIntent, createAuthIntent and createPermissionIntent write
     * under it, and parseArgsOrNull and parseArgs read from it, so every screen's args travel
     * under this one key.
     */
    const val ACTIVITY_ARGS = "activity:args"

    /**
     * Sends the page-view log once [owner] is resumed.
     */
    @JvmStatic
    fun logPageView(log: app.analytics.log.ScreenView, owner: androidx.lifecycle.LifecycleOwner) {
        // One observer per call. An owner that is already resumed gets ON_RESUME replayed straight
        // away, so the log is sent immediately.
        owner.lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                    // Removed before logging, so later resumes, e.g. coming back from another
                    // screen, do not log the page again.
                    source.lifecycle.removeObserver(this)
                    log.show()
                }
            }
        })
    }

    /**
     * The app's name for a field of a pushed or listed order update. The server names the pickup
     * place ORIGIN and the delivery place DEST; its road, lot-number and base address fields all
     * count as the place's address. An absent field reads as ETC.
     */
    @JvmStatic
    fun toOrderField(field: net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto?): net.fenvinex.lastmile.riderplus.domain.model.OrderField = when (field) {
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.REQUESTED_PICKUP_AT -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.REQUESTED_PICKUP_AT
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.PICKUP_AVAILABLE_AT -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_AVAILABLE_AT
        // Three server fields fold into DELIVERY_ADDRESS, as the origin ones fold into
        // PICKUP_ADDRESS, so a mapped list of changed fields can hold the same field more than
        // once.
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.DEST_ROAD_ADDRESS -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.DELIVERY_ADDRESS
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.DEST_BUNJI_ADDRESS -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.DELIVERY_ADDRESS
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.DEST_BASE_ADDRESS -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.DELIVERY_ADDRESS
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.DEST_CONTACT_PHONE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.DELIVERY_CONTACT_PHONE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.NOTES -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.NOTES
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.BILLING_AMOUNT -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.BILLING_AMOUNT
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.BILLING_AMOUNT_PAY_METHOD -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.BILLING_AMOUNT_PAY_METHOD
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.ORIGIN_COMPANY_NAME -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_COMPANY_NAME
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.ORIGIN_ROAD_ADDRESS -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_ADDRESS
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.ORIGIN_BUNJI_ADDRESS -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_ADDRESS
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.ORIGIN_BASE_ADDRESS -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_ADDRESS
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.ORIGIN_CONTACT_PHONE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_CONTACT_PHONE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.DIST_ORIGIN_TO_DEST -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.DIST_PICKUP_TO_DELIVERY
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.CLIENT_CHARGE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.CLIENT_CHARGE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.AGENT_FEE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.AGENT_FEE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.EXTRA_CHARGE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.EXTRA_CHARGE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.MANAGEMENT_FEE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.MANAGEMENT_FEE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.MONITORING_FEE -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.MONITORING_FEE
        net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto.ETC -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.ETC
        null -> net.fenvinex.lastmile.riderplus.domain.model.OrderField.ETC
    }

    // Push-data readers: every value of an FCM data message is a string. An absent key reads as
    // null; a present value that does not parse throws.

    /** The Long under [key] of push [data], or null when absent. */
    @JvmStatic
    fun getLong(data: Map<String, String>, key: String): Long? = data[key]?.toLong()

    /** The Int under [key] of push [data], or null when absent. */
    @JvmStatic
    fun getInt(data: Map<String, String>, key: String): Int? = data[key]?.toInt()

    /** "true" or "false" under [key] of push [data], or null when absent. */
    @JvmStatic
    fun getBoolean(data: Map<String, String>, key: String): Boolean? = data[key]?.toBooleanStrict()

    /** The constant of [cls] named by the value under [key] of push [data], or null when absent. */
    @JvmStatic
    fun <E : Enum<E>> getEnum(data: Map<String, String>, key: String, cls: Class<E>): E? =
        data[key]?.let { name -> java.lang.Enum.valueOf(cls, name) }

    /** The JSON text under [key] of push [data] read as [cls], or null when absent. */
    @JvmStatic
    fun <T> getObject(data: Map<String, String>, key: String, moshi: com.squareup.moshi.Moshi, cls: Class<T>): T? =
        data[key]?.let { moshi.adapter(cls).fromJson(it) }

    /** The JSON text under [key] of push [data] read as [type] (e.g. a List type), or null when absent. */
    @JvmStatic
    fun <T> getObject(data: Map<String, String>, key: String, moshi: com.squareup.moshi.Moshi, type: java.lang.reflect.Type): T? =
        data[key]?.let { moshi.adapter<T>(type).fromJson(it) }

    /** The date under [key] of push [data] in the [pattern] (US locale), or null when absent. */
    @JvmStatic
    fun getDate(data: Map<String, String>, key: String, pattern: String): java.util.Date? =
        data[key]?.let { java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(it) }

    /** The name of an order field as the rider reads it (push notices of changed fields). */
    @JvmStatic
    @androidx.annotation.StringRes
    fun description(field: net.fenvinex.lastmile.riderplus.domain.model.OrderField): Int = when (field) {
        // The when has no else, so adding an OrderField without a string here fails to compile.
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_COMPANY_NAME -> net.fenvinex.lastmile.riderplus.R.string.order_field_pickup_company_name
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_ADDRESS -> net.fenvinex.lastmile.riderplus.R.string.order_field_pickup_address
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_CONTACT_PHONE -> net.fenvinex.lastmile.riderplus.R.string.order_field_pickup_contact_phone
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.DELIVERY_ADDRESS -> net.fenvinex.lastmile.riderplus.R.string.order_field_delivery_address
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.DELIVERY_CONTACT_PHONE -> net.fenvinex.lastmile.riderplus.R.string.order_field_delivery_contact_phone
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.NOTES -> net.fenvinex.lastmile.riderplus.R.string.order_field_notes
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.REQUESTED_PICKUP_AT -> net.fenvinex.lastmile.riderplus.R.string.order_field_requested_pickup_at
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.PICKUP_AVAILABLE_AT -> net.fenvinex.lastmile.riderplus.R.string.order_field_pickup_available_at
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.AGENT_FEE -> net.fenvinex.lastmile.riderplus.R.string.order_field_agent_fee
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.MANAGEMENT_FEE -> net.fenvinex.lastmile.riderplus.R.string.order_field_management_fee
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.MONITORING_FEE -> net.fenvinex.lastmile.riderplus.R.string.order_field_monitoring_fee
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.EXTRA_CHARGE -> net.fenvinex.lastmile.riderplus.R.string.order_field_extra_charge
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.DIST_PICKUP_TO_DELIVERY -> net.fenvinex.lastmile.riderplus.R.string.order_field_dist_pickup_to_delivery
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.CLIENT_CHARGE -> net.fenvinex.lastmile.riderplus.R.string.order_field_client_charge
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.BILLING_AMOUNT -> net.fenvinex.lastmile.riderplus.R.string.order_field_billing_amount
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.BILLING_AMOUNT_PAY_METHOD -> net.fenvinex.lastmile.riderplus.R.string.order_field_billing_amount_pay_method
        // toOrderField also sends absent server fields to ETC, so those changes appear under this
        // generic string.
        net.fenvinex.lastmile.riderplus.domain.model.OrderField.ETC -> net.fenvinex.lastmile.riderplus.R.string.order_field_etc
    }

    /**
     * Whether the app may draw over other apps (always true below API 23, where the permission is
     * granted at install).
     */
    @JvmStatic
    fun canDrawOverlays(context: android.content.Context): Boolean =
        android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M ||
            android.provider.Settings.canDrawOverlays(context)

    /**
     * Whether the app holds the fine or the coarse location permission.
     */
    @JvmStatic
    fun hasLocationPermission(context: android.content.Context): Boolean =
        androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED ||
            androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED

    /**
     * The colour a theme attribute (such as R.attr.colorPrimary) resolves to in the context's
     * theme; 0 when the theme does not set it.
     */
    @JvmStatic
    fun getColorFromAttr(context: android.content.Context, @androidx.annotation.AttrRes attr: Int): Int {
        // The array holds a single attribute, so its value sits at index 0.
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            // 0 is the colour returned when the theme does not set the attribute.
            return typedArray.getColor(0, 0)
        } finally {
            // Recycled in finally, so the array is released whether or not reading it throws.
            typedArray.recycle()
        }
    }

    /**
     * Initial great-circle bearing from one point to another, in degrees clockwise from north
     * [0, 360).
     */
    @JvmStatic
    fun calculateBearing(
        from: net.fenvinex.lastmile.riderplus.domain.model.LatLng,
        to: net.fenvinex.lastmile.riderplus.domain.model.LatLng
    ): Float {
        // distanceBetween writes the distance to slot 0 and the initial bearing to slot 1, so two
        // slots are needed.
        val results = FloatArray(2)
        android.location.Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        // The bearing arrives in the range -180 to 180. Adding 360 and taking the remainder moves
        // it into [0, 360): e.g. -90 becomes 270 and 45 stays 45.
        return (results[1] + 360f) % 360f
    }

    /**
     * Average speed in m/s between two detected locations (distance over the time between their
     * detections); null when both were detected at the same moment.
     */
    @JvmStatic
    fun calculateSpeed(
        from: net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation,
        to: net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
    ): Float? {
        // The absolute difference makes the order of the two fixes irrelevant, and milliseconds
        // become seconds: e.g. detections 10500 ms apart give 10.5 s.
        val seconds = Math.abs(to.detectedAt.time - from.detectedAt.time) / 1000f
        // An identical timestamp returns null instead of dividing by zero, which would yield
        // Infinity or NaN.
        if (seconds == 0f) return null
        // Only the distance is needed, so one slot is enough.
        val results = FloatArray(1)
        android.location.Location.distanceBetween(
            from.latLng.latitude, from.latLng.longitude, to.latLng.latitude, to.latLng.longitude, results
        )
        // Metres over seconds: e.g. 210 m in 10.5 s gives 20 m/s.
        return results[0] / seconds
    }

    /**
     * The fragment arguments MvRx reads its args from: [args] under "mvrx:arg".
     */
    @JvmStatic
    fun toBundle(args: android.os.Parcelable?): Bundle =
        Bundle().apply { putParcelable(com.airbnb.mvrx.MvRx.KEY_ARG, args) }

    /**
     * Hands [value] back under [key] to the destination below this one (its back-stack entry's
     * SavedStateHandle), where the caller observes it.
     */
    @JvmStatic
    fun setNavigationResult(fragment: androidx.fragment.app.Fragment, key: String, value: Any?) {
        // When there is no previous entry, as on the start destination, the value is silently
        // dropped. findNavController throws when the fragment is not inside a nav host.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
            .previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * Navigates the fragment's nav controller to a destination or action.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateTo(
        fragment: androidx.fragment.app.Fragment,
        @androidx.annotation.IdRes resId: Int,
        args: Bundle? = null,
        navOptions: androidx.navigation.NavOptions? = null,
        extras: androidx.navigation.Navigator.Extras? = null
    ) {
        // Arguments, options and extras are passed through unchanged; navigate throws when resId
        // cannot be reached from the current destination.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(resId, args, navOptions, extras)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(fragment: androidx.fragment.app.Fragment, @androidx.annotation.StringRes res: Int, duration: Int = android.widget.Toast.LENGTH_SHORT) {
        // requireContext throws when the fragment is detached, e.g. for a toast raised by a late
        // callback.
        android.widget.Toast.makeText(fragment.requireContext(), res, duration).show()
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: android.content.Context, text: CharSequence, duration: Int = android.widget.Toast.LENGTH_SHORT) {
        // The text is given directly, so there is no resource lookup.
        android.widget.Toast.makeText(context, text, duration).show()
    }

    /**
     * Starts the intent that [factory] builds for the fragment's activity (nothing when it builds
     * none), then finishes that activity.
     */
    @JvmStatic
    fun startActivity(fragment: androidx.fragment.app.Fragment, factory: (android.content.Context) -> Any?) {
        // Throws when the fragment is not attached to an activity.
        val activity = fragment.requireActivity()
        (factory(activity) as? android.content.Intent)?.let(activity::startActivity)
        // Finishes even when the factory returns null or something other than an Intent, so the
        // screen always closes.
        activity.finish()
    }

    /**
     * The intent of the login screen with its args (by default: go on to the main screen).
     */
    @JvmStatic
    @JvmOverloads
    fun createAuthIntent(
        context: android.content.Context,
        args: android.os.Parcelable = app.auth.nav.AuthArgs(createMainIntent(context))
    ): android.content.Intent =
        android.content.Intent().setClassName(context, "net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity")
            .putExtra(ACTIVITY_ARGS, args)

    /**
     * The intent of the permission screen with its args.
     */
    @JvmStatic
    fun createPermissionIntent(context: android.content.Context, args: android.os.Parcelable): android.content.Intent =
        android.content.Intent().setClassName(context, "net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity")
            .putExtra(ACTIVITY_ARGS, args)

    /**
     * The drawable a theme attribute (such as R.attr.homeAsUpIndicator) resolves to in the
     * context's theme; null when the theme does not set it.
     */
    @JvmStatic
    fun getDrawableFromAttr(context: android.content.Context, @androidx.annotation.AttrRes attr: Int): android.graphics.drawable.Drawable? {
        // The array holds a single attribute, so its value sits at index 0.
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            // getDrawable returns null when the theme does not set the attribute.
            return typedArray.getDrawable(0)
        } finally {
            // Released in finally, the same way as in getColorFromAttr.
            typedArray.recycle()
        }
    }

    /**
     * The onboarding steps the rider still has to go through, in their order: a new or expired
     * password, the name certification, then the unsigned login agreements.
     */
    @JvmStatic
    fun getRemainingRequirements(user: net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser): List<app.requirement.RequirementType> =
        listOfNotNull(
            app.requirement.RequirementType.NEW_PASSWORD.takeIf {
                // Each step is kept only when it is needed, and listOfNotNull drops the rest
                // without changing the order. E.g. an EXPIRED password plus one unsigned agreement
                // give [NEW_PASSWORD, LOGIN_AGREEMENT]; a rider with nothing pending gets an empty
                // list.
                user.passwordRenewalStatus == net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus.NEW ||
                    user.passwordRenewalStatus == net.fenvinex.lastmile.riderplus.domain.model.PasswordRenewalStatus.EXPIRED
            },
            app.requirement.RequirementType.NAME_CERT.takeIf { user.nameCertificationRequired },
            app.requirement.RequirementType.LOGIN_AGREEMENT.takeIf { user.loginAgreements.isNotEmpty() }
        )

    /**
     * Hides the soft keyboard from the fragment's window.
     */
    @JvmStatic
    fun hideKeyboard(fragment: androidx.fragment.app.Fragment) {
        // A detached fragment has no activity, so nothing happens.
        val activity = fragment.activity ?: return
        // The focused view is preferred for its window token, and the fragment's root view stands
        // in when nothing has focus. With neither, nothing happens.
        val view = activity.currentFocus ?: fragment.view ?: return
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        // Flags 0: no special conditions for hiding.
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The app's password rule: at least 8 characters, with letters and digits.
     */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length >= 8 && password.any { it.isDigit() } && password.any { it in 'a'..'z' || it in 'A'..'Z' }

    /**
     * Shows (true) or dismisses (false) the fragment's loading dialog.
     */
    @JvmStatic
    fun setLoading(fragment: androidx.fragment.app.Fragment, loading: Boolean) {
        // The child manager ties the dialog to this fragment, so each fragment shows and finds
        // only its own loading dialog.
        val fragmentManager = fragment.childFragmentManager
        val shown = fragmentManager.findFragmentByTag(LOADING_TAG) as? androidx.fragment.app.DialogFragment
        if (!loading) {
            // Dismissing with state loss allowed means hiding still works after the state has been
            // saved.
            shown?.dismissAllowingStateLoss()
        } else if (shown == null && !fragmentManager.isStateSaved) {
            // showNow commits at once, so an immediate second setLoading(true) finds the dialog by
            // tag and adds no duplicate. Nothing is shown once the state is saved, because a
            // commit at that point would throw.
            app.dialog.ProgressDialogFragment().showNow(fragmentManager, LOADING_TAG)
        }
    }

    /**
     * One tag serves both the lookup and the show in setLoading.
     */
    private const val LOADING_TAG = "loading"

    /**
     * A string resource, formatted with [args], in the view's context.
     */
    @JvmStatic
    fun getString(view: android.view.View, @androidx.annotation.StringRes res: Int, vararg args: Any?): String =
        view.context.getString(res, *args)

    /**
     * Focuses [view] and shows the soft keyboard for it.
     */
    @JvmStatic
    fun showKeyboard(view: android.view.View) {
        // Focus comes first, because the keyboard attaches to the focused view.
        view.requestFocus()
        val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        // SHOW_IMPLICIT is a soft request, and the system may decline it.
        imm?.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Opens the dialer with [phone] filled in (ACTION_DIAL "tel:"); the rider still places the call.
     */
    @JvmStatic
    fun dialPhone(fragment: androidx.fragment.app.Fragment, phone: String?) {
        // A null phone becomes an empty tel: Uri, so the dialer opens with no number.
        val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:${phone.orEmpty()}"))
        try {
            fragment.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // When no app handles ACTION_DIAL, the rider sees a failure toast instead of the app
            // crashing.
            android.widget.Toast.makeText(fragment.requireContext(), net.fenvinex.lastmile.riderplus.R.string.start_activity_failure, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Whether an order change moves the drawer's counts: the order has just finished (delivered, canceled or
     * returned).
     */
    @JvmStatic
    fun needsRefresh(order: net.fenvinex.lastmile.riderplus.domain.model.Order): Boolean =
        order.status == net.fenvinex.lastmile.riderplus.domain.model.OrderStatus.DELIVERED ||
            order.status == net.fenvinex.lastmile.riderplus.domain.model.OrderStatus.CANCELED ||
            order.status == net.fenvinex.lastmile.riderplus.domain.model.OrderStatus.RETURNED

    /**
     * Runs [block] for the view holder of each view attached to [recyclerView].
     */
    @JvmStatic
    fun forEachViewHolder(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        block: (androidx.recyclerview.widget.RecyclerView.ViewHolder) -> Unit
    ) {
        // Only views currently attached are visited; holders sitting in the recycler's cache or
        // pool are not.
        for (i in 0 until recyclerView.childCount) {
            block(recyclerView.getChildViewHolder(recyclerView.getChildAt(i)))
        }
    }

    /**
     * The two orders are the same in every field (nothing to update).
     */
    @JvmStatic
    fun isSameOrder(a: net.fenvinex.lastmile.riderplus.domain.model.Order, b: net.fenvinex.lastmile.riderplus.domain.model.Order): Boolean =
        a == b

    /**
     * The time pending orders are listed by: when the order is due (the time its urgency counts
     * down to), else its requested pick-up time, else when it was submitted.
     */
    @JvmStatic
    fun getSortDate(order: net.fenvinex.lastmile.riderplus.domain.model.Order): java.util.Date? =
        order.expectedAt ?: order.initialRequestedPickUpAt ?: order.submittedAt

    /**
     * The first millisecond of [date]'s day, in the default time zone.
     */
    @JvmStatic
    fun startOfDay(date: java.util.Date): java.util.Date = java.util.Calendar.getInstance().run {
        // Calendar.getInstance uses the default time zone, so the day boundaries are local.
        time = date
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
        // E.g. 14:35:10.250 becomes 00:00:00.000 of the same day.
        time
    }

    /**
     * The last millisecond of [date]'s day, in the default time zone.
     */
    @JvmStatic
    fun endOfDay(date: java.util.Date): java.util.Date = java.util.Calendar.getInstance().run {
        time = date
        set(java.util.Calendar.HOUR_OF_DAY, 23)
        set(java.util.Calendar.MINUTE, 59)
        set(java.util.Calendar.SECOND, 59)
        set(java.util.Calendar.MILLISECOND, 999)
        // E.g. 14:35:10.250 becomes 23:59:59.999 of the same day.
        time
    }

    /** KIS reply code → reply type: "0000" approved, no code the rider left the KIS app, anything else a failure. */
    @JvmStatic
    fun toReplyType(code: String?): net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType = when {
        // Null, empty and whitespace-only codes are tested first, so they count as CANCEL and
        // never as FAILURE.
        code.isNullOrBlank() -> net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType.CANCEL
        // The match is exact, so codes such as "000" or " 0000" fall through to FAILURE.
        code == "0000" -> net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType.SUCCESS
        else -> net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType.FAILURE
    }

    /** The KIS app's cash-receipt type ("personal" / "business"), read back by IssuanceCashReceiptParser. */
    @JvmStatic
    fun cashReceiptTypeToString(type: net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType): String = when (type) {
        // The when has no else, so a new CashReceiptType must be given a string here before the
        // code compiles.
        net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType.PERSONAL -> "personal"
        net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType.BUSINESS -> "business"
    }

    /** Pause between retries of a payment call that failed remotely. */
    suspend fun waitBeforeRetry() = kotlinx.coroutines.delay(1000L)

    /** Gives the server a moment to settle a cash payment before the order is read back. */
    suspend fun awaitPaymentSettled() = kotlinx.coroutines.delay(1000L)

    /** Only a picked-up order goes on to delivery after it is paid. */
    @JvmStatic
    fun isDeliverProcessSkipped(order: net.fenvinex.lastmile.riderplus.domain.model.Order): Boolean =
        order.status != net.fenvinex.lastmile.riderplus.domain.model.OrderStatus.PICKED_UP

    /** A Bundle's extras as JSON (nested Bundles and maps become objects), for logs. */
    @JvmStatic
    fun toJsonObject(bundle: Bundle): org.json.JSONObject = org.json.JSONObject().apply {
        // Every key is copied, and each value is converted on its own.
        for (key in bundle.keySet()) {
            @Suppress("DEPRECATION")
            val value = bundle.get(key)
            // Bundles recurse. Map keys are turned into strings first, since JSONObject's Map
            // constructor expects String keys. Other values go through JSONObject.wrap, which
            // turns arrays and collections into JSON arrays.
            put(key, when (value) {
                is Bundle -> toJsonObject(value)
                is Map<*, *> -> org.json.JSONObject(value.mapKeys { it.key.toString() })
                // put with a plain null would remove the key, so nulls are written as
                // JSONObject.NULL and stay visible in the log.
                null -> org.json.JSONObject.NULL
                else -> org.json.JSONObject.wrap(value)
            })
        }
    }

    // --- calendar widget helper (info area: app.calendar.draw.MonthView) ---

    /**
     * The font a TypedArray attribute names (a font resource), or null when unset or not found.
     */
    @JvmStatic
    fun getFont(typedArray: android.content.res.TypedArray, context: android.content.Context, index: Int): android.graphics.Typeface? {
        // 0 is both the default and the marker for an unset attribute, since no valid resource has
        // id 0.
        val resId = typedArray.getResourceId(index, 0)
        if (resId == 0) return null
        return try {
            // A missing font resource throws NotFoundException, which is turned into null.
            androidx.core.content.res.ResourcesCompat.getFont(context, resId)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
    }

    /**
     * A string resource, formatted with [args], in the row's context.
     */
    @JvmStatic
    fun getString(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, @androidx.annotation.StringRes res: Int, vararg args: Any?): String =
        getString(holder.itemView, res, *args)

    /**
     * The sign an M-cash entry's amount is shown with: "+" for a deposit, "-" for a withdrawal.
     */
    @JvmStatic
    fun getSignPrefix(type: net.fenvinex.lastmile.riderplus.domain.model.McashEntryType): String = when (type) {
        net.fenvinex.lastmile.riderplus.domain.model.McashEntryType.DEPOSIT -> "+"
        net.fenvinex.lastmile.riderplus.domain.model.McashEntryType.WITHDRAW -> "-"
    }
    /**
     * The insets with their system window insets replaced; sides not given keep their values.
     */
    @JvmStatic
    fun replaceSystemWindowInsets(
        insets: android.view.WindowInsets,
        left: Int = insets.systemWindowInsetLeft,
        top: Int = insets.systemWindowInsetTop,
        right: Int = insets.systemWindowInsetRight,
        bottom: Int = insets.systemWindowInsetBottom
    ): android.view.WindowInsets = insets.replaceSystemWindowInsets(left, top, right, bottom)

    /**
     * A card number as the payment history shows it: a bare 16-character number (digits, with the
     * masked ones as `*`) grouped in fours with `-`; anything else (already grouped, or another
     * length) unchanged; null stays null.
     */
    @JvmStatic
    fun formatCardNumber(cardNumber: String?): String? {
        // Null passes through before any trimming.
        if (cardNumber == null) return null
        // Surrounding spaces are ignored for the test, and the grouped result is built from the
        // trimmed text.
        val bare = cardNumber.trim()
        // Anything that is not exactly 16 digits or stars is returned as given, spaces included;
        // e.g. "1234-5678" stays as it is.
        if (bare.length != 16 || !bare.all { it.isDigit() || it == '*' }) return cardNumber
        // E.g. "1234********5678" becomes "1234-****-****-5678".
        return bare.chunked(4).joinToString("-")
    }
}

/**
 * The title an order is shown under: its number, then the pick-up place's name when it has one.
 */
fun orderTitle(order: net.fenvinex.lastmile.riderplus.domain.model.Order): String {
    // A missing or blank order number falls back to the order's id as text.
    val number = order.orderNumber?.takeIf { it.isNotBlank() } ?: order.id.toString()
    // A blank company name counts as absent.
    val name = order.pickUpPlace.companyName?.takeIf { it.isNotBlank() }
    // E.g. number "A-17" with company "Cafe" gives "A-17 Cafe"; without a company the title is
    // just "A-17".
    return if (name == null) number else "$number $name"
}

/**
 * Sets or clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (dark status bar icons) on API 23+.
 */
fun android.view.View.setLightStatusBar(light: Boolean) {
    // The light status bar flag exists only from API 23, so older versions are left untouched.
    if (android.os.Build.VERSION.SDK_INT < 23) return
    systemUiVisibility = if (light) {
        // OR keeps all the other UI flags set.
        systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        // AND with the inverted flag clears only this flag.
        systemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * MvRx arguments (a Parcelable under "mvrx:arg") as a fragment's arguments Bundle; the extension
 * form of [ViewUtils.toBundle].
 */
fun android.os.Parcelable.toBundle(): Bundle = ViewUtils.toBundle(this)
