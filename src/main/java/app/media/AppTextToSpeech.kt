/*
 * Wraps the platform TextToSpeech engine so callers can speak Korean text once the engine is
 * ready. Construction starts the engine with initListener, and speak refuses to run until that
 * callback has set initialized and left tts non-null. progressListener only logs the start, finish
 * and failure of each utterance.
 */
package app.media

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.base.AppLog
import java.util.Locale

class AppTextToSpeech(private val context: Context) {

    private var initialized: Boolean = false

    /**
     * Runs once the engine finishes starting. On ERROR, or when the Korean voice is unsupported or
     * missing, it drops tts, so speak stops at its null check even though initialized is still set
     * to true.
     */
    private val initListener = TextToSpeech.OnInitListener { status ->
        tts?.apply {
            when (status) {
                TextToSpeech.ERROR -> tts = null
                TextToSpeech.SUCCESS -> {
                    val result = setLanguage(Locale.KOREA)
                    if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                        AppLog.error(TAG, "Language is not support")
                        tts = null
                    }
                }
            }

            initialized = true
        }
    }

    private val progressListener = object : UtteranceProgressListener() {
        override fun onDone(utteranceId: String?) {
            AppLog.debug(TAG, "onDone $utteranceId")
        }

        override fun onError(utteranceId: String?) {
            AppLog.error(TAG, "onError $utteranceId")
        }

        override fun onStart(utteranceId: String?) {
            AppLog.debug(TAG, "onStart $utteranceId")
        }
    }

    private var tts: TextToSpeech? = TextToSpeech(context, initListener).apply {
        setOnUtteranceProgressListener(progressListener)
    }

    fun speak(contents: String) {
        tts ?: run {
            AppLog.error(TAG, "tts is null")
            return
        }
        if (!initialized) {
            AppLog.error(TAG, "Not initialized")
            return
        }

        val id = context.hashCode().toString()
        // QUEUE_FLUSH cuts off any speech still playing or queued, so the newest text always wins.
        tts?.speak(contents, TextToSpeech.QUEUE_FLUSH, null, id)
        AppLog.debug(TAG, "speek : $contents")
    }

    companion object {
        private const val TAG = "AppTextToSpeech"
    }
}
