/*
 * Scans the regular codecs in MediaCodecList for encoders. findEncoder returns the first match for
 * any mime type. loadCodecInfo clears and refills the shared static lists for AVC only, so those
 * lists describe the device only after it has run, and they are rebuilt on every call.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up the device's encoders. The three lists hold the AVC encoder names and their profiles
 * and levels; loadCodecInfo fills them.
 */
public class CodecUtils {
    public static final String defaultMime = "audio/mp4a-latm";
    public static final List<String> encoderList = new ArrayList<>();
    public static final List<Integer> profileList = new ArrayList<>();
    public static final List<Integer> levelList = new ArrayList<>();

    /**
     * The first encoder that supports the mime type, or null when there is none.
     */
    public static MediaCodecInfo findEncoder(String mimeType) {
        // The first hit in codec list order wins, and mime types are compared ignoring case.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) return info;
            }
        }
        return null;
    }

    public static void loadCodecInfo() {
        encoderList.clear();
        profileList.clear();
        levelList.clear();
        // profileList and levelList grow together, so index i in both is one profile-level pair.
        // encoderList gains one name per encoder and does not line up with them: two encoders with
        // three and two pairs give two names but five pairs.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase("video/avc")) continue;
                encoderList.add(info.getName());
                for (MediaCodecInfo.CodecProfileLevel level : info.getCapabilitiesForType(type).profileLevels) {
                    profileList.add(level.profile);
                    levelList.add(level.level);
                }
            }
        }
    }
}
