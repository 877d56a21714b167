package util;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

public final class Checks {
    private Checks() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Whether an algorithm of the given FIPS compatibility level may run in the current mode. */
    public static boolean isCompatible(int level) {
        return TinkFipsUtil.AlgorithmFipsCompatibility.values()[level].isCompatible();
    }
}
