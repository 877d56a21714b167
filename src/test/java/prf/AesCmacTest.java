/*
 * Checks AES-CMAC used as a PRF against the RFC 4493 vectors, including truncated output and
 * rejected sizes, then checks key and parameter building through y0_2. The builder takes
 * parameters, a holder of key bytes, and an optional ID requirement, and produces EAX, GCM,
 * GCM-SIV, SIV, CMAC and HMAC keys, whose output prefixes are compared in hex. Failures are
 * matched by exception type plus a substring of the message.
 */
package prf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import aeadkeys.AeadVariant;
import aeadkeys.AesEaxParameters;
import aeadkeys.AesGcmParameters;
import aeadkeys.AesGcmSivParameters;
import androidx.lifecycle.y0_2;
import binary.ByteSequence;
import com.google.crypto.tink.subtle.Hex;
import holders.Holder;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import mackeys.AesCmacKey;
import mackeys.AesCmacParameters;
import mackeys.HmacParameters;
import mackeys.MacVariant;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sivkeys.AesSivParameters;
import sivkeys.SivVariant;

@RunWith(RobolectricTestRunner.class)
public class AesCmacTest {
    // RFC 4493 section 4: one key, messages are prefixes of this 64-byte text.
    private static final String KEY = "2b7e151628aed2a6abf7158809cf4f3c";
    private static final String MSG = "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
            + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710";
    private static final Class<GeneralSecurityException> GSE = GeneralSecurityException.class;

    /**
     * Key material is keyLength bytes long; only its size matters to these checks.
     */
    private static y0_2 builder(Object parameters, int keyLength, Integer id) {
        return new y0_2(parameters, new Holder(ByteSequence.copyOf(new byte[keyLength])), id, 0);
    }

    /**
     * The actual message is passed as the failure text, so a mismatch shows what was really
     * thrown.
     */
    private static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        String actual = assertThrows(type, call).getMessage();
        assertTrue(actual, actual.contains(message));
    }

    @Test
    public void rfc4493Vectors() {
        y0_2 prf = new y0_2(Hex.decode(KEY));
        byte[] msg = Hex.decode(MSG);
        // Prefix lengths 0, 16, 40 and 64 bytes, paired in order with the expected tags.
        int[] lengths = {0, 16, 40, 64};
        String[] tags = {"bb1d6929e95937287fa37d129b756746", "070a16b46b4d4144f79bdd9dd04a287c",
                "dfa66747de9ae63030ca32611497c827", "51f0bebf7e3b9d92fc49741779363cfe"};
        for (int i = 0; i < 4; i++) {
            assertEquals(tags[i], Hex.encode(prf.compute(Arrays.copyOf(msg, lengths[i]), 16)));
        }
        // Asking for 5 bytes gives the first five bytes of the full 64-byte message's tag.
        assertEquals("51f0bebf7e", Hex.encode(prf.compute(msg, 5)));
        // 17 bytes exceeds the 16-byte block, so it is rejected.
        fails(InvalidAlgorithmParameterException.class, "max is 16", () -> prf.compute(msg, 17));
        // A 24-byte (192-bit) key is rejected when the PRF is constructed.
        fails(InvalidAlgorithmParameterException.class, "192", () -> new y0_2(new byte[24]));
    }

    @Test
    public void buildersMakeKeys() throws Exception {
        assertNotNull(builder(new AesEaxParameters(16, AeadVariant.EAX_PREFIX_1), 16, 7).buildAesEaxKey());
        assertNotNull(builder(new AesGcmParameters(32, AeadVariant.GCM_NO_PREFIX), 32, null).buildAesGcmKey());
        assertNotNull(builder(new AesGcmSivParameters(16, AeadVariant.GCM_SIV_PREFIX_0), 16, 7).buildAesGcmSivKey());
        assertNotNull(builder(new AesSivParameters(64, SivVariant.PREFIX_1), 64, 7).buildAesSivKey());
        AesCmacParameters cmac = new AesCmacParameters(32, 16, MacVariant.CMAC_PREFIX_1);
        // ID 258 is 0x102, so the prefix is 01 followed by the big-endian bytes 00 00 01 02.
        AesCmacKey cmacKey = builder(cmac, 32, 258).buildAesCmacKey();
        assertSame(cmac, cmacKey.parameters);
        assertEquals("0100000102", Hex.encode(cmacKey.outputPrefix.array));
        assertEquals("", Hex.encode(
                builder(new AesCmacParameters(16, 16, MacVariant.CMAC_NO_PREFIX), 16, null).buildAesCmacKey().outputPrefix.array));
        HmacParameters hmac = new HmacParameters(32, MacVariant.HMAC_ALT_PREFIX_0);
        // This HMAC variant starts the prefix with 00 instead, followed by the same four ID bytes.
        assertEquals("0000000102", Hex.encode(builder(hmac, 32, 258).buildHmacKey().outputPrefix.array));
        // M checks and stores the key size that q() then reads.
        y0_2 parameters = new y0_2(null, 10, MacVariant.CMAC_PREFIX_0, 0);
        parameters.setKeySizeBytes(32);
        AesCmacParameters built = parameters.buildAesCmacParameters();
        // The key size comes from the setter, while the tag size of 10 and the variant come from
        // the constructor.
        assertEquals(32, built.keySizeBytes);
        assertEquals(10, built.tagSizeBytes);
        assertSame(MacVariant.CMAC_PREFIX_0, built.variant);
    }

    @Test
    public void buildersRejectBadInput() {
        fails(GSE, "without parameters", () -> builder(null, 16, null).buildAesEaxKey());
        // The parameters say 16 bytes but the key is 32.
        fails(GSE, "Key size mismatch",
                () -> builder(new AesGcmParameters(16, AeadVariant.GCM_NO_PREFIX), 32, null).buildAesGcmKey());
        // A prefixed variant needs an ID, and none is given.
        fails(GSE, "without ID requirement with parameters with",
                () -> builder(new AesGcmSivParameters(16, AeadVariant.GCM_SIV_PREFIX_1), 16, null).buildAesGcmSivKey());
        // Missing key material fails with IllegalArgumentException rather than
        // GeneralSecurityException.
        fails(IllegalArgumentException.class, "key material",
                () -> new y0_2(new AesSivParameters(32, SivVariant.NO_PREFIX), null, null, 0).buildAesSivKey());
        // The reverse case: an ID is given for a variant without a prefix.
        fails(GSE, "with ID requirement with parameters without",
                () -> builder(new AesCmacParameters(16, 16, MacVariant.CMAC_NO_PREFIX), 16, 5).buildAesCmacKey());
        // A CMAC variant handed to the HMAC builder is reported by name.
        fails(GSE, "Unknown HmacParameters.Variant: CMAC_PREFIX_0",
                () -> builder(new HmacParameters(16, MacVariant.CMAC_PREFIX_0), 16, 5).buildHmacKey());
        fails(GSE, "tag size not set", () -> new y0_2(16, null, MacVariant.CMAC_NO_PREFIX, 0).buildAesCmacParameters());
        // 24 is refused here, while 32 was accepted in buildersMakeKeys.
        fails(InvalidAlgorithmParameterException.class, "Invalid key size 192", () -> new y0_2(0).setKeySizeBytes(24));
    }
}
