/*
 * Picks and creates Android MediaCodec decoders for a mime type. The first request for a mime type
 * runs the private constructor. It scans the regular codec list and keeps decoders that pass
 * built-in name and model exclusions and an optional global DecoderSelectionHelper. It sorts them
 * into secure and non-secure candidate lists, and the selector is cached in a static map when
 * either list has a candidate. getCodec, reselectDecoder and WorkaroundManager.getDecoderName all
 * reach createCodec through that cache. createCodec builds the first candidate, appending
 * ".secure" to its name when a secure decoder is requested and the name allows it.
 */
package com.valsafen.mediacodec.playerext;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;

import com.valsafen.android.api.settings.DecoderSelectionHelper;
import com.valsafen.android.api.settings.DecoderType;
import com.valsafen.android.internal.j2.b;
import com.valsafen.android.internal.j2.e;
import com.valsafen.android.internal.m1.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderSelector {

    private static final String TAG = "THEO_DecoderSelector";

    /**
     * Cache keyed by mime type alone. The DecoderType passed on the call that first builds an
     * entry decides which codecs it holds, and later calls for the same mime type with another
     * DecoderType get that same selector. Reads and writes both take the class lock.
     */
    private static final Map<String, DecoderSelector> decoderSelectors = new HashMap<>();

    private final String mimeType;
    private final DecoderType decoderType;

    /**
     * Candidate lists in MediaCodecList order; createCodec only ever uses index 0. After
     * construction both fields may refer to the same list object (single match, or no secure
     * candidate), so they must not be mutated independently.
     */
    private List<MediaCodecInfo> secureCodecs = new ArrayList<>();
    private List<MediaCodecInfo> nonSecureCodecs = new ArrayList<>();


    /**
     * Builds the candidate lists once per selector and nothing changes them afterwards. A helper
     * installed later does not alter the lists of a selector already cached.
     */
    private DecoderSelector(String mimeType, DecoderType type) {
        this.mimeType = mimeType;
        this.decoderType = type;

        // A null mime type leaves both lists empty, which makes isValid false.
        if (mimeType == null) {
            o.logInfo(TAG, "Wrong mime type: " + mimeType);
            return;
        }

        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        ArrayList<MediaCodecInfo> decoderInfos = new ArrayList<>();

        // Keeps non-null decoders that isCodecUsableDecoder accepts and whose supported types
        // contain the mime type exactly. equals is case-sensitive, so "video/AVC" would not match
        // an entry "video/avc". The log line fires before the type check, so it also names usable
        // decoders that turn out not to support this mime type.
        for (MediaCodecInfo info : infos) {
            if (info != null &&
                    !info.isEncoder() &&
                    isCodecUsableDecoder(mimeType, info, decoderType)) {
                o.logInfo(TAG,"Codec for [" + mimeType + "]: " + info.getName());
                String[] types = info.getSupportedTypes();
                for (String supportedType : types) {
                    if (supportedType.equals(mimeType)) {
                        decoderInfos.add(info);
                        break;
                    }
                }
            }
        }

        if (decoderInfos.isEmpty()) {
            o.logInfo(TAG, "Empty list for mime type: " + this.mimeType);
        } else if (decoderInfos.size() == 1) {
            secureCodecs = decoderInfos;
            nonSecureCodecs = decoderInfos;
        } else {
            // Worked example: matches [A, A.secure], where A reports FEATURE_SecurePlayback, give
            // nonSecure = [A] and secure = [A, A.secure]. A secure request then creates A with the
            // ".secure" extension, "A.secure", and falls back to plain "A" if that fails.
            for (MediaCodecInfo decoderInfo : decoderInfos) {
                if (decoderInfo.getName().endsWith(".secure")) {
                    secureCodecs.add(decoderInfo);
                }
                else {
                    nonSecureCodecs.add(decoderInfo);

                    MediaCodecInfo.CodecCapabilities capabilitiesForType = decoderInfo.getCapabilitiesForType(mimeType);
                    boolean secure =
                            capabilitiesForType.isFeatureSupported(MediaCodecInfo.CodecCapabilities.
                                    FEATURE_SecurePlayback);
                    if (secure) {
                        o.logInfo(TAG, "Adding secure codec with name: " + mimeType);
                        secureCodecs.add(decoderInfo);
                    }
                }
            }
            // With no secure candidate, secure requests reuse the non-secure list and get its
            // first decoder, still passed through the extension logic.
            if (secureCodecs.isEmpty()) {
                secureCodecs = nonSecureCodecs;
            }
        }
    }

    /**
     * Returns null when the chosen list is empty. Otherwise it tries the first candidate's name
     * plus getExtension's suffix and, on any exception, retries with the bare name. If the retry
     * also fails, the failure is logged and null is returned.
     */
    private MediaCodec createCodec(String mimeType, boolean needSecureDecoder) {
        List<MediaCodecInfo> codecInfos = needSecureDecoder ? secureCodecs : nonSecureCodecs;
        MediaCodecInfo info;
        if (!codecInfos.isEmpty()) {
            info = codecInfos.get(0);
        } else {
            return null;
        }

        MediaCodec decoder = null;
        try {
            decoder = MediaCodec.createByCodecName(info.getName() + getExtension(needSecureDecoder, mimeType, info));
            o.logInfo(TAG, "Created decoder for [" + mimeType + "]: " + info.getName() + " - extension: " + getExtension(needSecureDecoder, mimeType, info));
            decoder.getCodecInfo();
        } catch (Exception e1) {
            o.logWarning(TAG,"Exception while creating decoder for [" + mimeType + "]:  [" + info.getName() + getExtension(needSecureDecoder, mimeType, info) + "]: - " + e1.getMessage());
            // When the extension was empty, this retries the very same name once more.
            try {
                decoder = MediaCodec.createByCodecName(info.getName());
                o.logInfo(TAG, "Created decoder for [" + mimeType + "]: " + info.getName() + " - without extension.");
            } catch (Exception e2) {
                o.logError(TAG, "Exception while creating decoder for [" + mimeType + "]:  [" + info.getName() + "]: - " + e1.getMessage());
            }
        }
        return decoder;
    }

    /**
     * Returns a {@link MediaCodec} supporting a certain mime type
     *
     * @param mimeType         Mime type of the format you want to decode
     * @param needSecureDecoder True if you need a secure decoder (DRM)
     * @return {@link MediaCodec} or null
     */
    public static MediaCodec getCodec(String mimeType, boolean needSecureDecoder,  DecoderType decoderType) {
        // Returns null for a null mime type or when no decoder matched it; otherwise delegates to
        // the cached selector's createCodec. decoderType only matters if this call is the one that
        // builds the selector.
        DecoderSelector decoderSelector = getDecoderSelector(mimeType, decoderType);
        if (decoderSelector==null) {
            return null;
        }

        return decoderSelector.createCodec(mimeType, needSecureDecoder);
    }

    /**
     * A selector with no candidates is not cached, so every later call for that mime type rescans
     * the codec list and returns null again.
     */
    public static DecoderSelector getDecoderSelector(String mimeType, DecoderType decoderType) {

        if (mimeType == null) {
            return null;
        }

        DecoderSelector decoderSelector;
        synchronized (DecoderSelector.class) {
            decoderSelector = decoderSelectors.get(mimeType);
        }
        if (decoderSelector == null) {
            decoderSelector = new DecoderSelector(mimeType, decoderType);
            if (!decoderSelector.isValid()) {
                return null;
            }
            putDecoderSelector(mimeType, decoderSelector);
        }

        return decoderSelector;
    }

    /**
     * Returns false for decoders the built-in rules exclude, unless the helper asks to skip those
     * rules. After that, the helper's shouldUseDecoder vote is final when a helper is set, and the
     * answer is true otherwise.
     */
    private static boolean isCodecUsableDecoder(String mimeType, MediaCodecInfo info, DecoderType decoderType) {
        String name = info.getName();

        boolean skipDecoderSelectionFromHelper = false;

        if (WorkaroundManager.decoderSelectionHelper != null) {
            skipDecoderSelectionFromHelper = WorkaroundManager.decoderSelectionHelper.shouldOverrideBuiltInDecoderSelectionLogic();
        }

        if (skipDecoderSelectionFromHelper) {
            Log.w("THEO_WorkaroundManager", "Skipping built-in decoder selection logic");
        }

        if (!skipDecoderSelectionFromHelper) {
            // Built-in exclusions pair an exact decoder name with a Build.MODEL prefix or, in the
            // last rule, with an exact Build.DEVICE value.
            if ("OMX.SEC.mp3.dec".equals(name) && (
                    Build.MODEL.startsWith("GT-I9152") ||
                    Build.MODEL.startsWith("GT-I9515") ||
                    Build.MODEL.startsWith("GT-P5220") ||
                    Build.MODEL.startsWith("GT-S7580") ||
                    Build.MODEL.startsWith("SM-G350") ||
                    Build.MODEL.startsWith("SM-G386") ||
                    Build.MODEL.startsWith("SM-T231") ||
                    Build.MODEL.startsWith("SM-T530") ||
                    Build.MODEL.startsWith("SCH-I535") ||
                    Build.MODEL.startsWith("SPH-L710"))) {
                return false;
            }
            if ("OMX.brcm.audio.mp3.decoder".equals(name) && (
                    Build.MODEL.startsWith("GT-I9152") ||
                    Build.MODEL.startsWith("GT-S7580") ||
                    Build.MODEL.startsWith("SM-G350"))) {
                return false;
            }
            if ("OMX.MS.AVC.Decoder".equals(name) && (
                    "C06".equals(Build.DEVICE))) {
                return false;
            }
        }

        // The helper is consulted for every decoder that got past the built-in rules and can
        // reject ones those rules would have kept.
        if (WorkaroundManager.decoderSelectionHelper != null) {
            boolean vote = WorkaroundManager.decoderSelectionHelper.shouldUseDecoder(decoderType, name , info);
            Log.w("THEO_WorkaroundManager", "DecoderSelector isCodecUsableDecoder: " + name + ": " + vote);
            return vote;
        }

        return true;
    }

    /**
     * Plain substring test on the decoder name; a null name throws NullPointerException.
     */
    public static boolean isDecoderFlushNeedsRestart(String decoderName) {
        return decoderName.contains("amlogic.avc");
    }

    /**
     * Returns ".secure" or an empty string. For a secure request on "A" whose name passes
     * isSecureExtensionUsable, the result is ".secure", giving "A.secure". For "A.secure" it is
     * empty, so the suffix is never doubled, and for non-secure requests it is always empty.
     */
    private String getExtension(boolean secure, String mimeType, MediaCodecInfo codecInfo) {
        String decoderName = codecInfo.getName();
        String extension = "";
        if (secure && isSecureExtensionUsable(decoderName, codecInfo)
                && !decoderName.endsWith(".secure")) {
            extension = ".secure";
        }
        return extension;
    }

    /**
     * The helper's shouldApplySecureExtensionWorkaround returning true vetoes the suffix first;
     * otherwise the built-in name substrings decide. The Exynos rule only applies below API 28
     * (Build.VERSION_CODES.P).
     */
    private boolean isSecureExtensionUsable(String name, MediaCodecInfo codecInfo) {
        boolean skipExtension = false;
        if (WorkaroundManager.decoderSelectionHelper != null) {
            boolean checkSkipSecureExtension = WorkaroundManager.decoderSelectionHelper.shouldApplySecureExtensionWorkaround(decoderType, name, codecInfo);
            Log.w("THEO_WorkaroundManager", "DecoderSelector skipSecureExtension on:" + name + ": " + checkSkipSecureExtension);
            if (checkSkipSecureExtension) {
                return false;
            }
        }

        if  (name.contains("broadcom") ||
                name.contains(".hisi.video.") ||
                name.contains(".MTK.VIDEO.") ||
                (name.contains(".Exynos") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) ||
                (name.contains("amlogic.avc"))) {
            skipExtension = true;
        }

        return !skipExtension;
    }

    /**
     * Name-based check: returns false exactly when e.a(b.setOutputSurface, name) returns true for
     * the decoder's name, and true otherwise.
     */
    public static boolean isSetOutputSurfaceWorks(MediaCodec decoder) {

        String decoderName = decoder.getName();
        if (e.a(b.setOutputSurface, decoderName)) {
            return false;
        }

        return true;
    }

    /**
     * Tries to create the counterpart of an existing decoder by name before falling back to
     * getCodec. "A.secure" drops its last 7 characters, the length of ".secure", and tries "A"
     * even when isSecure is true. "A" with isSecure true tries "A.secure", while "A" with isSecure
     * false goes straight to getCodec. A null name returns null without trying anything.
     */
    public static MediaCodec reselectDecoder(String name, String mimeType, boolean isSecure, DecoderType decoderType) {
        MediaCodec decoder = null;
        if (name != null) {
            if (name.endsWith(".secure")) {
                decoder = getSameDecoder(name.substring(0, name.length() - 7));
            }
            else if (isSecure) {
                decoder = getSameDecoder(name + ".secure");
            }
            if (decoder==null) {
                decoder = getCodec(mimeType, isSecure, decoderType);
            }
        }
        return  decoder;
    }
    /**
     * Valid when at least one list has a candidate; getDecoderSelector discards invalid selectors.
     */
    private boolean isValid() {
        return !secureCodecs.isEmpty() || !nonSecureCodecs.isEmpty();
    }

    /**
     * decoderSelectionHelper is a global hook read while building selectors and on every
     * secure-extension check; null means built-in rules only.
     */
    public static class WorkaroundManager {
        public static DecoderSelectionHelper decoderSelectionHelper;

        /**
         * Creates a decoder only to read its name and releases it at once. As a side effect, the
         * selector for the mime type gets built and cached.
         */
        public static String getDecoderName(DecoderType decoderType, String mimeType, boolean secure) {
            String decoderName;
            MediaCodec decoder = DecoderSelector.getCodec(mimeType, secure, decoderType);
            if (decoder == null) {
                return null;
            }

            decoderName = decoder.getName();
            decoder.release();
            return decoderName;
        }
    }

    /**
     * Static synchronized, so it shares the class lock with the lookup in getDecoderSelector.
     */
    private static synchronized void putDecoderSelector(String mimeType, DecoderSelector selector) {
        decoderSelectors.put(mimeType, selector);
    }

    /**
     * Any exception from createByCodecName, such as one for an unknown name, is swallowed and
     * reported as null.
     */
    public static MediaCodec getSameDecoder(String name) {
        MediaCodec decoder = null;
        try {
            decoder = MediaCodec.createByCodecName(name);
        } catch (Exception ex) {
        }
        return decoder;
    }
}
