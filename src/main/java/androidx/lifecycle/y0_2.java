/*
 * Bundles unrelated jobs behind one object whose constructor decides what the slots b, c and d
 * hold: an AES-CBC storage cipher whose key is wrapped by an Android keystore public key and kept
 * in shared preferences, Tink keyset loading and primitive building, an AES-CMAC PRF, AES and MAC
 * key builders, an async shared-preferences API, URL launching, and insets, window-layout,
 * RecyclerView and view-model helpers. State lives only in kind, b, c and d, so every method
 * depends on the constructor that filled those slots. One chain runs readEncrypted into
 * fromKeyset, which builds the kind-4 object getPrimitive reads; getPrimitive then builds a kind-5
 * object that getPrimitives serves.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.util.Pools;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.AesUtil;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.Validators;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;
import io.flutter.plugins.urllauncher.FlutterError;
import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import errors.Failures;

/**
 * One class serves many unrelated roles. Each constructor stores its own kind and gives b,
 * c and d a different meaning, so a method is only usable on an object built by the constructor
 * whose field layout it casts to; any other object fails with a ClassCastException or a null
 * field.
 */
public class y0_2 implements pipes.Pipe, inputcontent.ContentInfoImpl, SharedPreferencesAsyncApi, flows.Flow,
        launcher.UrlLauncherApi, prf.Prf, tasks.SuspendTask {
    /**
     * Set by each constructor. toString is the only shown reader; it gives kinds 2 and 4 their own
     * text and falls back to Object.toString for every other kind.
     */
    public int kind;
    /**
     * First slot. Depending on the constructor it holds a cipher, a keyset, a context, a map, a
     * pool, a parameters object or a boxed key size.
     */
    public Object b;
    /**
     * Second slot. Depending on the constructor it holds a random source, key entries, a subkey, a
     * lock, a factory or a stream.
     */
    public Object c;
    /**
     * Third slot. Depending on the constructor it holds a key, annotations, a dispatcher, an
     * activity, a subkey or an ID requirement.
     */
    public Object d;

    /**
     * Kind 23. Takes the AES key from the stored wrapped copy if unwrapping works; otherwise it
     * makes a new random key and stores its wrapped form under the same preference entry. Because
     * the replacement key is random, data encrypted under the earlier key cannot be decrypted with
     * the new d.
     */
    public y0_2(Context context, androidx.recyclerview.widget.RsaKeyCipher keyCipher) throws Exception {
        kind = 23;
        c = new SecureRandom();
        // Every instance reads and writes the one entry named by this fixed string. Changing it
        // leaves any key stored under the old name unread.
        String prefKey = getPreferenceKey();
        SharedPreferences sharedPreferences = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String wrappedKey = sharedPreferences.getString(prefKey, null);
        // b is set before the early return at the unwrap branch, so encrypt() finds a cipher on
        // both paths.
        b = getCipher();
        if (wrappedKey != null) {
            try {
                // The Base64 flags match those used when the key is stored below, so a value this
                // class wrote decodes byte for byte.
                d = keyCipher.unwrap(Base64.decode(wrappedKey, Base64.DEFAULT));
                return;
            } catch (Exception e) {
                // A failed unwrap is only logged, and control falls through to make a new key,
                // which overwrites the stored entry.
                Log.e("StorageCipher18Impl", "unwrap key failed", e);
            }
        }
        // 16 random bytes give a 128-bit AES key.
        byte[] keyBytes = new byte[16];
        ((SecureRandom) c).nextBytes(keyBytes);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        d = secretKey;
        keyCipher.getClass();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Loading with null is how the AndroidKeyStore provider is opened; it reads no stream.
        keyStore.load(null);
        String alias = keyCipher.alias;
        Certificate certificate = keyStore.getCertificate(alias);
        // With no certificate under the alias the constructor throws. d already holds the new key,
        // but the object is never returned, and nothing has been written to preferences yet.
        if (certificate == null) {
            throw new Exception(util.Checks.concat("No certificate found under alias: ", alias));
        }
        PublicKey publicKey = certificate.getPublicKey();
        if (publicKey == null) {
            throw new Exception(util.Checks.concat("No key found under alias: ", alias));
        }
        Cipher cipher = keyCipher.getCipher();
        // The key is wrapped with the public key, so only the matching private key held in the
        // keystore can unwrap it on a later run.
        cipher.init(Cipher.WRAP_MODE, publicKey, keyCipher.getParameterSpec());
        editor.putString(prefKey, Base64.encodeToString(cipher.wrap(secretKey), Base64.DEFAULT));
        // apply() queues the write asynchronously. The new key is usable in d at once, even before
        // the write reaches storage.
        editor.apply();
    }

    /**
     * Reads an EncryptedKeyset from the reader's stream, decrypts its payload with masterKey and
     * parses the result as a Keyset before handing it to fromKeyset. An empty payload or a
     * protobuf parse failure is passed to a_2.t, and the method returns null. A keyset with zero
     * keys, or a decrypt failure, leaves as GeneralSecurityException.
     */
    public static final y0_2 readEncrypted(keysets.KeysetReader reader, aead.Aead masterKey)
            throws IOException, GeneralSecurityException {
        // The decryption uses empty associated data, so it only succeeds for a keyset that was
        // encrypted with empty associated data too.
        byte[] associatedData = new byte[0];
        // The reader's input must be a ByteArrayInputStream; any other stream type fails this cast
        // with ClassCastException.
        ByteArrayInputStream input = (ByteArrayInputStream) reader.input;
        EncryptedKeyset encryptedKeyset;
        try {
            encryptedKeyset = EncryptedKeyset.parseFrom(input, ExtensionRegistryLite.getEmptyRegistry());
        } finally {
            // Closing in finally releases the stream even when parsing throws.
            input.close();
        }
        // A zero-length payload means there is no ciphertext to decrypt, so control skips to the
        // empty-keyset message.
        if (encryptedKeyset.getEncryptedKeyset().size() != 0) {
            Keyset keyset;
            try {
                keyset = Keyset.parseFrom(masterKey.decrypt(encryptedKeyset.getEncryptedKeyset().toByteArray(), associatedData),
                        ExtensionRegistryLite.getEmptyRegistry());
                // The catch below handles only InvalidProtocolBufferException. This exception
                // therefore reaches the caller instead of the a_2.t path.
                if (keyset.getKeyCount() <= 0) {
                    throw new GeneralSecurityException("empty keyset");
                }
            } catch (InvalidProtocolBufferException e) {
                androidx.appcompat.widget.a_2.t("invalid keyset, corrupted key material");
                return null;
            }
            // Only a keyset that parsed and has at least one key gets this far.
            return fromKeyset(keyset);
        }
        androidx.appcompat.widget.a_2.t("empty keyset");
        return null;
    }

    /**
     * With no file name, the app's default preferences file "<package>_preferences" is used.
     */
    public static final SharedPreferences getSharedPreferences(y0_2 backend, SharedPreferencesPigeonOptions options) {
        // getClass() here works only as a null check: a null backend throws NullPointerException.
        backend.getClass();
        String fileName = options.getFileName();
        // b must be the Context stored by the kind-14 constructor.
        Context context = (Context) backend.b;
        if (fileName == null) {
            // For package "com.example.app" the file is "com.example.app_preferences", the same
            // file the platform's default preferences use.
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences",
                    Context.MODE_PRIVATE);
            sharedPreferences.getClass();
            return sharedPreferences;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(options.getFileName(), Context.MODE_PRIVATE);
        sharedPreferences.getClass();
        return sharedPreferences;
    }

    /**
     * Copies a map into a Bundle. Every value is cast to String, so any non-String value throws
     * ClassCastException. A null value is stored as a null string.
     */
    public static Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        for (String key : (Set<String>) map.keySet()) {
            bundle.putString(key, (String) map.get(key));
        }
        return bundle;
    }

    /**
     * Builds one entry per key, in key order, so entries.get(i) lines up with keyset.getKey(i) as
     * getPrimitive() expects. A key that cannot be parsed, or whose status ordinal is not 1, 2 or 3, becomes
     * a null slot instead of failing the whole keyset.
     */
    public static final y0_2 fromKeyset(Keyset keyset) {
        // A keyset with no keys is passed to a_2.t, and the method returns null without building
        // anything.
        if (keyset.getKeyCount() > 0) {
            int keyCount = keyset.getKeyCount();
            ArrayList entries = new ArrayList<>(keyCount);
            for (Keyset.Key key : keyset.getKeyList()) {
                key.getClass();
                int keyId = key.getKeyId();
                // RAW keys carry no ID requirement. Every other prefix type binds the
                // serialization to the key's ID; for example, TINK with ID 42 gives a requirement
                // of 42.
                Integer idRequirement = key.getOutputPrefixType() == OutputPrefixType.RAW ? null : Integer.valueOf(keyId);
                serialization.ProtoKeySerialization protoKey;
                try {
                    protoKey = serialization.ProtoKeySerialization.create(key.getKeyData().getTypeUrl(),
                            key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(),
                            key.getOutputPrefixType(), idRequirement);
                } catch (GeneralSecurityException e) {
                    // This failure is rethrown unchecked and aborts the whole keyset, unlike a
                    // parse failure, which only empties one slot.
                    throw new TinkBugException("Creating a protokey serialization failed", e);
                }
                try {
                    keysets.ParsedKey parsedKey = serialization.SerializationRegistry.GLOBAL.parseKey(protoKey);
                    // In the Tink proto enum, ordinals 1, 2 and 3 are ENABLED, DISABLED and
                    // DESTROYED, so UNKNOWN_STATUS and UNRECOGNIZED turn into null slots.
                    int ordinal = key.getStatus().ordinal();
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw new GeneralSecurityException("Unknown key status");
                    }
                    entries.add(new keysets.KeyEntry(parsedKey));
                } catch (GeneralSecurityException e) {
                    // keys that cannot be parsed keep an empty slot
                    entries.add(null);
                }
            }
            // The list is read-only through this view, so getPrimitive sees the same entries that
            // were built here.
            List unmodifiableEntries = Collections.unmodifiableList(entries);
            return new y0_2(keyset, unmodifiableEntries);
        }
        androidx.appcompat.widget.a_2.t("empty keyset");
        return null;
    }

    public AlgorithmParameterSpec getParameterSpec(byte[] iv) {
        return new IvParameterSpec(iv);
    }

    /**
     * Needs a kind-4 object: a Keyset in b, per-key entries in c and annotations in d. It finds
     * the registered wrapper for primitiveClass to learn the input class, then checks the enabled
     * keys. It builds a primitive set holding a full and a legacy primitive for each enabled key,
     * and wraps that set. Structural problems go to a_2.t or Failures.stateError, and the method
     * returns null; lookup failures throw GeneralSecurityException.
     */
    public Object getPrimitive(Class primitiveClass) throws GeneralSecurityException {
        Class inputClass = null;
        try {
            // The global primitive registry maps each wanted primitive class to the wrapper that
            // knows its input class.
            HashMap wrappers = ((serialization.PrimitiveRegistry) serialization.PrimitiveRegistryHolder.GLOBAL.registry
                    .get()).wrappers;
            if (wrappers.containsKey(primitiveClass)) {
                inputClass = ((keysets.PrimitiveWrapper) wrappers.get(primitiveClass)).getInputPrimitiveClass();
            } else {
                // Both this branch and a swallowed exception leave inputClass null, so each
                // missing-wrapper case ends at the single throw below.
                androidx.appcompat.widget.a_2.s(primitiveClass, "No input primitive class for ", " available");
                inputClass = null;
            }
        } catch (GeneralSecurityException e) {
            // a missing wrapper is reported below
        }
        if (inputClass == null) {
            throw new GeneralSecurityException("No wrapper found for ".concat(primitiveClass.getName()));
        }
        // The entries are indexed in step with keyset.getKey(i), because fromKeyset added one slot
        // per key in order.
        List entries = (List) c;
        Keyset keyset = (Keyset) b;
        int primaryKeyId = keyset.getPrimaryKeyId();
        Iterator iterator = keyset.getKeyList().iterator();
        int enabledCount = 0;
        int hasPrimary = 0;
        // Starts true and becomes false at the first enabled key that is not ASYMMETRIC_PUBLIC. A
        // keyset holding only public keys may lack a primary, for example one used only to verify.
        int allPublic = 1;
        KeyStatusType enabled;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Read after the loop as well, where it filters keys in the build pass.
            enabled = KeyStatusType.ENABLED;
            if (!hasNext) {
                break;
            }
            Keyset.Key key = (Keyset.Key) iterator.next();
            // Only ENABLED keys are checked; disabled or destroyed keys are skipped here and in
            // the build pass.
            if (key.getStatus() != enabled) {
                continue;
            }
            if (!key.hasKeyData()) {
                throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
            }
            if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(key.getKeyId())));
            }
            if (key.getStatus() == KeyStatusType.UNKNOWN_STATUS) {
                throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(key.getKeyId())));
            }
            // Two enabled keys sharing the primary ID are rejected. A disabled key with that ID
            // does not count.
            if (key.getKeyId() == primaryKeyId) {
                if (hasPrimary != 0) {
                    androidx.appcompat.widget.a_2.t("keyset contains multiple primary keys");
                    return null;
                }
                hasPrimary = 1;
            }
            if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = 0;
            }
            enabledCount++;
        }
        // Example: three keys, two ENABLED and one DISABLED, with one enabled key as primary, give
        // enabledCount 2 and hasPrimary 1, so the build goes ahead. Zero enabled keys reach the
        // message at the end.
        if (enabledCount != 0) {
            // A keyset without a primary passes only when all of its enabled keys are public.
            if (hasPrimary == 0 && allPublic == 0) {
                androidx.appcompat.widget.a_2.t("keyset doesn't contain a valid primary key");
                return null;
            }
            // The builder is typed by the wrapper's input class, not by the requested class.
            primitives.PrimitiveSetBuilder builder = new primitives.PrimitiveSetBuilder(inputClass);
            annotations.AnnotationSet annotationSet = (annotations.AnnotationSet) d;
            // A fresh builder has a non-null entry map. A null map means build has already run,
            // and annotations can no longer be set.
            if (builder.entries != null) {
                builder.annotations = annotationSet;
                // An index loop, not the key iterator, keeps entries.get(i) aligned with this key.
                for (int i = 0; i < keyset.getKeyCount(); i++) {
                    Keyset.Key key = keyset.getKey(i);
                    if (key.getStatus().equals(enabled)) {
                        Object legacyPrimitive;
                        try {
                            KeyData keyData = key.getKeyData();
                            legacyPrimitive = keysets.Registry.getPrimitive(keyData.getTypeUrl(), keyData.getValue(),
                                    inputClass);
                        } catch (GeneralSecurityException e) {
                            // Only these two message fragments, which mark a key type with no
                            // legacy manager, are tolerated. Any other error is rethrown and
                            // aborts the whole call.
                            if (!e.getMessage().contains("No key manager found for key type ")
                                    && !e.getMessage().contains(" not supported by key manager of type ")) {
                                throw e;
                            }
                            legacyPrimitive = null;
                        }
                        Object fullPrimitive;
                        // A null slot from fromKeyset() or a failed full-primitive lookup leaves only the
                        // legacy primitive. At least one of the two must exist for each enabled
                        // key.
                        if (entries.get(i) != null) {
                            keysets.ParsedKey parsedKey = ((keysets.KeyEntry) entries.get(i)).key;
                            try {
                                fullPrimitive = keysets.Registry.getFullPrimitive(parsedKey, inputClass);
                            } catch (GeneralSecurityException e) {
                                fullPrimitive = null;
                            }
                        } else {
                            fullPrimitive = null;
                        }
                        if (fullPrimitive == null && legacyPrimitive == null) {
                            throw new GeneralSecurityException("Unable to get primitive " + inputClass + " for key of type "
                                    + key.getKeyData().getTypeUrl());
                        }
                        // The key whose ID matches the primary ID is added as primary; the builder
                        // records it as the primary entry read below.
                        if (key.getKeyId() == keyset.getPrimaryKeyId()) {
                            builder.addPrimitive(fullPrimitive, legacyPrimitive, key, true);
                        } else {
                            builder.addPrimitive(fullPrimitive, legacyPrimitive, key, false);
                        }
                    }
                }
                ConcurrentHashMap builtEntries = builder.entries;
                if (builtEntries != null) {
                    Class builtClass;
                    // Turns the builder's collected entries, primary entry and annotations into a
                    // kind-5 set, which getPrimitives can then query by prefix.
                    y0_2 primitiveSet = new y0_2(builtEntries, (keysets.PrimitiveEntry) builder.primaryEntry,
                            (annotations.AnnotationSet) builder.annotations, builtClass = (Class) builder.primitiveClass);
                    // Clearing the builder's map marks it as built. Another build on the same
                    // builder would reach the stateError branch.
                    builder.entries = null;
                    HashMap registeredWrappers = ((serialization.PrimitiveRegistry) serialization.PrimitiveRegistryHolder.GLOBAL.registry
                            .get()).wrappers;
                    if (registeredWrappers.containsKey(primitiveClass)) {
                        keysets.PrimitiveWrapper wrapper = (keysets.PrimitiveWrapper) registeredWrappers.get(primitiveClass);
                        // The wrapper must accept exactly the class the set was built with. A
                        // mismatch reports an error instead of wrapping.
                        if (builtClass.equals(wrapper.getInputPrimitiveClass())
                                && wrapper.getInputPrimitiveClass().equals(builtClass)) {
                            return wrapper.wrap(primitiveSet);
                        }
                        androidx.appcompat.widget.a_2.t("Input primitive type of the wrapper doesn't match the type of primitives in the provided PrimitiveSet");
                        return null;
                    }
                    androidx.appcompat.widget.a_2.y("No wrapper found for ", primitiveClass);
                    return null;
                }
                Failures.stateError("build cannot be called twice");
                return null;
            }
            Failures.stateError("setAnnotations cannot be called after build");
            return null;
        }
        androidx.appcompat.widget.a_2.t("keyset must contain at least one ENABLED key");
        return null;
    }

    /**
     * Needs a kind-5 object, whose b maps PrefixKey values to primitive lists. An unknown prefix
     * returns the shared empty list, not null.
     */
    public List getPrimitives(byte[] prefix) {
        List list = (List) ((ConcurrentMap) b).get(new keysets.PrefixKey(prefix));
        if (list != null) {
            return list;
        }
        return Collections.EMPTY_LIST;
    }

    public View getChildAt(int index) {
        // Needs a kind-2 object and forwards to the host's RecyclerView.
        return ((RecyclerView) ((support.RecyclerHost) b).recyclerView).getChildAt(index);
    }

    public int getChildCount() {
        // Like getChildAt, reads straight from the host's RecyclerView, so the count reflects the
        // current attached children.
        return ((RecyclerView) ((support.RecyclerHost) b).recyclerView).getChildCount();
    }

    /**
     * Called when an insets animation ends. Animations outside mask 0x207 are ignored, the same
     * mask onStart() uses, so the start and end counts stay paired.
     */
    public void onEnd(WindowInsetsAnimationCompat animation) {
        // d is the dispatcher from the kind-11 constructor. Its callbacks are walked from last to
        // first.
        ArrayList callbacks = ((insets.InsetsDispatcher) d).callbacks;
        // A matching animation is also dropped from the side-mask map in c, so onProgress stops
        // applying its fraction.
        if ((animation.getTypeMask() & 0x207) != 0) {
            ((HashMap) c).remove(animation);
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                insets.InsetsCallback callback = (insets.InsetsCallback) callbacks.get(i);
                int count = callback.activeCount;
                // Example: activeCount 1 becomes 0 with wasActive set, so the listeners are
                // checked. A count already at 0 goes to -1, and no check follows.
                int wasActive = count > 0 ? 1 : 0;
                count--;
                callback.activeCount = count;
                if (wasActive != 0 && count == 0) {
                    ArrayList listeners = callback.listeners;
                    int last = listeners.size() - 1;
                    if (last >= 0) {
                        throw support.ListErrors.elementFailure(last, listeners);
                    }
                }
            }
        }
    }

    /**
     * Raises activeCount on every callback for each masked animation start. onEnd lowers it again,
     * so the counts depend on both methods using the same mask.
     */
    public void onStart(WindowInsetsAnimationCompat animation) {
        ArrayList callbacks = ((insets.InsetsDispatcher) d).callbacks;
        if ((animation.getTypeMask() & 0x207) != 0) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                ((insets.InsetsCallback) callbacks.get(i)).activeCount++;
            }
        }
    }

    /**
     * Builds a rectangle of per-side progress fractions from the running animations. Sides with no
     * animation stay at 1.0.
     */
    public void onProgress(WindowInsetsCompat windowInsets, List animations) {
        ArrayList callbacks = ((insets.InsetsDispatcher) d).callbacks;
        // Each side starts at 1.0, meaning fully applied, until an animation covering that side
        // sets its fraction.
        RectF rect = new RectF(1.0F, 1.0F, 1.0F, 1.0F);
        // The loop runs from the end of the list to the start, so when two animations cover one
        // side, the earlier list entry writes last and wins.
        for (int i = animations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) animations.get(i);
            Integer sides = (Integer) ((HashMap) c).get(animation);
            if (sides != null) {
                // Bit 1 stands for left, 2 for top, 4 for right and 8 for bottom. For example,
                // mask 5 with fraction 0.3 sets left and right to 0.3 and leaves top and bottom at
                // 1.0.
                int sideMask = sides;
                float fraction = animation.getFraction();
                if ((sideMask & 1) != 0) {
                    rect.left = fraction;
                }
                if ((sideMask & 2) != 0) {
                    rect.top = fraction;
                }
                if ((sideMask & 4) != 0) {
                    rect.right = fraction;
                }
                if ((sideMask & 8) != 0) {
                    rect.bottom = fraction;
                }
            }
        }
        Insets.max(windowInsets.getInsets(519), windowInsets.getInsets(64));
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ArrayList listeners = ((insets.InsetsCallback) callbacks.get(i)).listeners;
            int last = listeners.size() - 1;
            if (last >= 0) {
                throw support.ListErrors.elementFailure(last, listeners);
            }
        }
    }

    /**
     * Needs a kind-22 object. It records the latest layout info per activity under the lock, and
     * returns early when the new info equals the stored one. It then passes changed info to every
     * registered listener for that activity.
     */
    public void onLayoutInfo(Activity activity, windowlayout.WindowLayoutInfo info) {
        // A WeakHashMap, so the cache does not keep a finished activity reachable.
        WeakHashMap lastInfos = (WeakHashMap) d;
        activity.getClass();
        ReentrantLock lock = (ReentrantLock) c;
        lock.lock();
        try {
            // On the first call for an activity the stored value is null, so equals is false and
            // the info is stored and sent out.
            if (info.equals((windowlayout.WindowLayoutInfo) lastInfos.get(activity))) {
                return;
            }
            lastInfos.put(activity, info);
        } finally {
            lock.unlock();
        }
        // The listeners are iterated outside the lock, over the CopyOnWriteArrayList's snapshot;
        // listeners added during dispatch miss this update.
        for (windowlisteners.LayoutListener listener : (CopyOnWriteArrayList<windowlisteners.LayoutListener>) ((windowlisteners.LayoutListenerRegistry) ((holders.Holder) b).value).listeners) {
            if (!listener.activity.equals(activity)) {
                continue;
            }
            // lastInfo is updated before accept runs, so a listener queried from inside its
            // consumer already sees the new info.
            listener.lastInfo = info;
            listener.consumer.accept(info);
        }
    }

    /**
     * d must be the current Activity. A Custom Tabs intent is tried only when the caller asks for
     * one and every header is CORS-safelisted. On any other header, or when no activity handles
     * the intent, the URL opens in WebViewActivity. Returns false only when that activity cannot
     * be started either.
     */
    public boolean openUrlInApp(String url, boolean useCustomTab, launcher.WebViewOptions webViewOptions,
            launcher.BrowserOptions browserOptions) {
        Map headers = webViewOptions.headers;
        Activity activity = (Activity) d;
        Bundle startBundle = null;
        if (activity == null) {
            throw new FlutterError("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null);
        }
        // The same bundle of caller headers is attached on both the custom-tab and web-view paths.
        Bundle headersBundle = toBundle(headers);
        customTab: {
            if (useCustomTab) {
                // custom tabs only carry CORS-safelisted headers
                for (String header : (Set<String>) headers.keySet()) {
                    // Lowercasing with Locale.US makes the match independent of the device locale;
                    // for example, "ACCEPT" still matches "accept" under a Turkish locale.
                    String lowerHeader = header.toLowerCase(Locale.US);
                    lowerHeader.getClass();
                    switch (lowerHeader) {
                        case "accept":
                        case "content-language":
                        case "content-type":
                        case "accept-language":
                            continue;
                        default:
                            // Leaves the labelled block and goes straight to the web view. For
                            // example, headers {"Accept": ...} keep the custom-tab path, but
                            // adding {"Authorization": ...} switches to the web view.
                            break customTab;
                    }
                }
                Uri uri = Uri.parse(url);
                Context context = (Activity) d;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The extra takes 1 or 0, following browserOptions.showTitle.
                intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", browserOptions.showTitle ? 1 : 0);
                // A fresh intent has no session extra, so a null session binder is put on it here.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(sessionBundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
                String languageTag;
                // The first locale of the adjusted default list becomes Accept-Language. An empty
                // list yields null, and the header is skipped.
                if (adjustedDefault.size() > 0) {
                    languageTag = adjustedDefault.get(0).toLanguageTag();
                } else {
                    languageTag = null;
                }
                if (!TextUtils.isEmpty(languageTag)) {
                    Bundle bundleExtra;
                    // This intent has no header extra yet, so a new bundle is created.
                    if (intent.hasExtra("com.android.browser.headers")) {
                        bundleExtra = intent.getBundleExtra("com.android.browser.headers");
                    } else {
                        bundleExtra = new Bundle();
                    }
                    if (!bundleExtra.containsKey("Accept-Language")) {
                        bundleExtra.putString("Accept-Language", languageTag);
                        intent.putExtra("com.android.browser.headers", bundleExtra);
                    }
                }
                int sdk = Build.VERSION.SDK_INT;
                ActivityOptions activityOptions;
                // From API 34 ActivityOptions are built and passed to the helper. Below that no
                // options bundle is passed to startActivity.
                if (sdk >= 34) {
                    activityOptions = ActivityOptions.makeBasic();
                    viewcore.ActivityOptionsHelper.applyApi34(activityOptions);
                } else {
                    activityOptions = null;
                }
                if (sdk >= 36) {
                    if (activityOptions == null) {
                        activityOptions = ActivityOptions.makeBasic();
                    }
                    // The disable flag is never set on this intent, so the call receives true.
                    browser.ActivityOptionsApi36.setBackgroundInteractionEnabled(activityOptions,
                            !intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION",
                            false));
                }
                if (activityOptions != null) {
                    startBundle = activityOptions.toBundle();
                }
                // This replaces the header bundle put above, so the extra carries only the
                // caller's headers.
                intent.putExtra("com.android.browser.headers", headersBundle);
                try {
                    intent.setData(uri);
                    // An ActivityNotFoundException here falls through to the web-view intent below
                    // instead of failing the call.
                    context.startActivity(intent, startBundle);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // falls back to the web view below
                }
            }
        }
        Activity hostActivity = (Activity) d;
        boolean enableJavaScript = webViewOptions.enableJavaScript;
        boolean enableDomStorage = webViewOptions.enableDomStorage;
        // WebViewActivity gets the URL, the two web settings and the caller's headers as extras.
        Intent intent = new Intent(hostActivity, WebViewActivity.class).putExtra("url", url)
                .putExtra("enableJavaScript", enableJavaScript)
                .putExtra("enableDomStorage", enableDomStorage).putExtra("com.android.browser.headers", headersBundle);
        try {
            ((Activity) d).startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Needs a kind-1 object. Each update op goes back to the pool in b, then the list is emptied.
     * Once the pool holds 30 ops, release drops the extras; an op already in the pool makes
     * release throw IllegalStateException.
     */
    public void recycleUpdates(ArrayList updates) {
        int size = updates.size();
        for (int i = 0; i < size; i++) {
            androidx.recyclerview.widget.UpdateOp update = (androidx.recyclerview.widget.UpdateOp) updates.get(i);
            update.getClass();
            ((Pools.SimplePool) b).release(update);
        }
        updates.clear();
    }

    /**
     * Accepts only 16 or 32, storing the boxed size in b for buildAesCmacParameters. For example,
     * 24 fails with "Invalid key size 192", because the message reports bits.
     */
    public void setKeySizeBytes(int keySizeBytes) throws InvalidAlgorithmParameterException {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported",
                    Integer.valueOf(keySizeBytes * 8)));
        }
        b = keySizeBytes;
    }

    public boolean supportsCustomTabs() {
        Context context = (Context) b;
        // The extra list is a non-null constant, so candidates start out as that empty list.
        List extraPackages = Collections.EMPTY_LIST;
        PackageManager packageManager = context.getPackageManager();
        List candidates;
        if (extraPackages == null) {
            candidates = new ArrayList<>();
        } else {
            candidates = extraPackages;
        }
        ResolveInfo info = packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://")),
                0);
        // With no default browser, the candidate list stays empty and the result is false.
        if (info != null) {
            String defaultBrowser = info.activityInfo.packageName;
            ArrayList withDefault = new ArrayList<>(candidates.size() + 1);
            withDefault.add(defaultBrowser);
            if (extraPackages != null) {
                withDefault.addAll(extraPackages);
            }
            candidates = withDefault;
        }
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = candidates.iterator();
        String servicePackage;
        // Each pass sets the next candidate on the service intent. The loop stops at the first
        // package that resolves, or logs and ends with null when the list runs out.
        do {
            if (!iterator.hasNext()) {
                if (Build.VERSION.SDK_INT >= 30) {
                    Log.w("CustomTabsClient",
                            "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                }
                servicePackage = null;
                break;
            }
            servicePackage = (String) iterator.next();
            intent.setPackage(servicePackage);
        } while (packageManager.resolveService(intent, 0) == null);
        return servicePackage != null;
    }

    @Override
    public pipes.PipeSource getSource() {
        // Kind 6: c is the stream built over the connection's input end.
        return (pipes.SourceStream) c;
    }

    @Override
    public Object getInputContentInfo() {
        // This object supplies no input content info, so callers get null.
        return null;
    }

    @Override
    public Object run(coroutine.ContinuationFrame frame) {
        // Runs a suspend block bound to this object on the IO dispatcher and returns whatever
        // withContext returns.
        return coroutines.Builders.withContext(scheduling.IoDispatcher.INSTANCE, new jobs.SuspendBlock(this, null, 2), frame);
    }

    @Override
    public Object clear(List list, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // d is the single-parallelism dispatcher from the kind-14 constructor, so this task and
        // every other preference task run one at a time. Mode 0 of KeyListTask selects clearing.
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyListTask(this, options, list, null, 0), continuation);
        // The coroutine-suspended marker has to be passed up unchanged so the caller resumes
        // later; any completed result becomes Unit.
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Uri getContentUri() {
        // Content-info objects keep the content URI in b, the description in c and the link URI in
        // d.
        return (Uri) b;
    }

    @Override
    public void requestPermission() {}

    @Override
    public Object collect(flows.FlowCollector collector, Continuation continuation) {
        // Wraps the downstream collector with the state in c and the mapper in d, then collects
        // the upstream flow held in b.
        Object result = ((flows.Flow) b).collect(new prefs.MappingCollector(collector, (holders.FlowState) c,
                (prefs.ValueMapper) d), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) d;
    }

    @Override
    public Object getAll(List list, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // KeyListTask mode 1 selects reading all entries. Unlike clear, the result of withContext
        // is returned as is, because it is the value itself.
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyListTask(this, options, list, null, 1), continuation);
    }

    @Override
    public Object getBool(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // KeyReadTask picks the value type by its last number: 0 for bool here, then 1 double, 2
        // int, 3 platform-encoded list, 4 string and 5 string list in the getters below.
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyReadTask(this, options, key, null, 0), continuation);
    }

    @Override
    public ClipDescription getDescription() {
        // See getContentUri for which slot holds what on a content-info object.
        return (ClipDescription) c;
    }

    @Override
    public Object getDouble(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyReadTask(this, options, key, null, 1), continuation);
    }

    @Override
    public Object getInt(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyReadTask(this, options, key, null, 2), continuation);
    }

    @Override
    public Object getKeys(List list, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // KeyListTask mode 2 selects listing keys, on the same serialized context as every other
        // preference call.
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyListTask(this, options, list, null, 2), continuation);
    }

    @Override
    public Object getPlatformEncodedStringList(String key, SharedPreferencesPigeonOptions options,
            Continuation continuation) {
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyReadTask(this, options, key, null, 3), continuation);
    }

    @Override
    public Object getString(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyReadTask(this, options, key, null, 4), continuation);
    }

    @Override
    public Object getStringList(String key, SharedPreferencesPigeonOptions options, Continuation continuation) {
        return coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.KeyReadTask(this, options, key, null, 5), continuation);
    }

    @Override
    public byte[] compute(byte[] data, int outputLength) {
        try {
            if (outputLength > 16) {
                throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
            }
            if (util.Checks.isCompatible(1)) {
                Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, (SecretKeySpec) b);
                // The block count is at least 1, so empty data still yields one (padded) block.
                // For example, 20 bytes give ceil(1.25) = 2 blocks and 32 bytes give 2.
                int blockCount = Math.max(1, (int) Math.ceil(data.length / 16.0));
                byte[] lastBlock;
                // A complete last block is XORed with subkey c. For example, with 32 bytes the XOR
                // covers bytes 16 to 31.
                if (blockCount * 16 == data.length) {
                    lastBlock = Bytes.xor(data, (blockCount - 1) * 16, (byte[]) c, 0, 16);
                } else {
                    byte[] tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.length);
                    if (tail.length >= 16) {
                        Failures.argumentError("x must be smaller than a block.");
                        return null;
                    }
                    byte[] padded = Arrays.copyOf(tail, 16);
                    // Padding puts 0x80 right after the data and zeros after that. A 4-byte tail
                    // becomes 4 data bytes, 0x80, then 11 zeros, which is XORed with subkey d.
                    // Empty data becomes 0x80 followed by 15 zeros.
                    padded[tail.length] = -128;
                    lastBlock = Bytes.xor(padded, (byte[]) d);
                }
                byte[] state = new byte[16];
                // Every block except the last is chained as state = AES(state XOR block), starting
                // from 16 zero bytes.
                for (int i = 0; i < blockCount - 1; i++) {
                    state = cipher.doFinal(Bytes.xor(state, 0, data, i * 16, 16));
                }
                return Arrays.copyOf(cipher.doFinal(Bytes.xor(lastBlock, state)), outputLength);
            }
            androidx.appcompat.widget.a_2.t("Can not use AES-CMAC in FIPS-mode.");
            return null;
        } catch (Throwable thrown) {
            // Throws the original exception, checked ones included, without wrapping it.
            throw rethrow$(thrown);
        }
    }

    @Override
    public pipes.PipeSink getSink() {
        // Kind 6: d is the stream built over the connection's output end.
        return (pipes.SinkStream) d;
    }

    /**
     * Needs parameters in b, a holder of key bytes in c and an optional Integer ID in d. It checks
     * that both b and c are set, that the key length matches the parameters, and that an ID is
     * present exactly when the variant uses a prefix. For example, 16-byte parameters with 32 key
     * bytes give "Key size mismatch".
     */
    public aeadkeys.AesEaxKey buildAesEaxKey() {
        aeadkeys.AesEaxParameters parameters = (aeadkeys.AesEaxParameters) b;
        if (parameters != null) {
            holders.Holder keyHolder = (holders.Holder) c;
            if (keyHolder != null) {
                if (parameters.keySizeBytes == ((binary.ByteSequence) keyHolder.value).array.length) {
                    aeadkeys.AeadVariant variant = parameters.variant;
                    aeadkeys.AeadVariant noPrefix = aeadkeys.AeadVariant.EAX_NO_PREFIX;
                    // A prefixed variant with no ID fails here.
                    if (variant != noPrefix && (Integer) d == null) {
                        androidx.appcompat.widget.a_2.t("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    // Passes for a prefixed variant with an ID, or for the no-prefix variant
                    // without one. Only no-prefix with an ID reaches the message below.
                    if (variant != noPrefix || (Integer) d == null) {
                        if (variant == noPrefix) {
                            binary.ByteSequence.copyOf(new byte[0]);
                        } else if (variant == aeadkeys.AeadVariant.EAX_PREFIX_0) {
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) d).intValue()).array());
                        } else {
                            if (variant != aeadkeys.AeadVariant.EAX_PREFIX_1) {
                                androidx.appcompat.widget.a_2.x("Unknown AesEaxParameters.Variant: ",
                                        ((aeadkeys.AesEaxParameters) b).variant);
                                return null;
                            }
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) d).intValue()).array());
                        }
                        return new aeadkeys.AesEaxKey();
                    }
                    androidx.appcompat.widget.a_2.t("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                androidx.appcompat.widget.a_2.t("Key size mismatch");
                return null;
            }
        }
        androidx.appcompat.widget.a_2.t("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Follows the same rules as buildAesEaxKey() for AES-GCM.
     */
    public aeadkeys.AesGcmKey buildAesGcmKey() {
        aeadkeys.AesGcmParameters parameters = (aeadkeys.AesGcmParameters) b;
        if (parameters != null) {
            holders.Holder keyHolder = (holders.Holder) c;
            if (keyHolder != null) {
                // As in the EAX builder, the key bytes held in c must be exactly
                // parameters.keySizeBytes long.
                if (parameters.keySizeBytes == ((binary.ByteSequence) keyHolder.value).array.length) {
                    aeadkeys.AeadVariant variant = parameters.variant;
                    aeadkeys.AeadVariant noPrefix = aeadkeys.AeadVariant.GCM_NO_PREFIX;
                    if (variant != noPrefix && (Integer) d == null) {
                        androidx.appcompat.widget.a_2.t("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (variant != noPrefix || (Integer) d == null) {
                        if (variant == noPrefix) {
                            binary.ByteSequence.copyOf(new byte[0]);
                        } else if (variant == aeadkeys.AeadVariant.GCM_PREFIX_0) {
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) d).intValue()).array());
                        } else {
                            if (variant != aeadkeys.AeadVariant.GCM_PREFIX_1) {
                                androidx.appcompat.widget.a_2.x("Unknown AesGcmParameters.Variant: ",
                                        ((aeadkeys.AesGcmParameters) b).variant);
                                return null;
                            }
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) d).intValue()).array());
                        }
                        return new aeadkeys.AesGcmKey();
                    }
                    androidx.appcompat.widget.a_2.t("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                androidx.appcompat.widget.a_2.t("Key size mismatch");
                return null;
            }
        }
        androidx.appcompat.widget.a_2.t("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Follows the same rules as buildAesEaxKey() for AES-GCM-SIV.
     */
    public aeadkeys.AesGcmSivKey buildAesGcmSivKey() {
        aeadkeys.AesGcmSivParameters parameters = (aeadkeys.AesGcmSivParameters) b;
        if (parameters != null) {
            holders.Holder keyHolder = (holders.Holder) c;
            if (keyHolder != null) {
                // As in the EAX builder, the key bytes held in c must be exactly
                // parameters.keySizeBytes long.
                if (parameters.keySizeBytes == ((binary.ByteSequence) keyHolder.value).array.length) {
                    aeadkeys.AeadVariant variant = parameters.variant;
                    aeadkeys.AeadVariant noPrefix = aeadkeys.AeadVariant.GCM_SIV_NO_PREFIX;
                    if (variant != noPrefix && (Integer) d == null) {
                        androidx.appcompat.widget.a_2.t("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (variant != noPrefix || (Integer) d == null) {
                        if (variant == noPrefix) {
                            binary.ByteSequence.copyOf(new byte[0]);
                        } else if (variant == aeadkeys.AeadVariant.GCM_SIV_PREFIX_0) {
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) d).intValue()).array());
                        } else {
                            if (variant != aeadkeys.AeadVariant.GCM_SIV_PREFIX_1) {
                                androidx.appcompat.widget.a_2.x("Unknown AesGcmSivParameters.Variant: ",
                                        ((aeadkeys.AesGcmSivParameters) b).variant);
                                return null;
                            }
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) d).intValue()).array());
                        }
                        return new aeadkeys.AesGcmSivKey();
                    }
                    androidx.appcompat.widget.a_2.t("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                androidx.appcompat.widget.a_2.t("Key size mismatch");
                return null;
            }
        }
        androidx.appcompat.widget.a_2.t("Cannot build without parameters and/or key material");
        return null;
    }

    @Override
    public String getName() {
        // Kind 24: c is the name passed to the constructor.
        return (String) c;
    }

    /**
     * Follows the same rules as buildAesEaxKey() for AES-SIV, but reports missing parameters or material
     * through Failures.argumentError.
     */
    public sivkeys.AesSivKey buildAesSivKey() {
        sivkeys.AesSivParameters parameters = (sivkeys.AesSivParameters) b;
        if (parameters != null) {
            holders.Holder keyHolder = (holders.Holder) c;
            if (keyHolder != null) {
                // As in the EAX builder, the key bytes held in c must be exactly
                // parameters.keySizeBytes long.
                if (parameters.keySizeBytes == ((binary.ByteSequence) keyHolder.value).array.length) {
                    sivkeys.SivVariant variant = parameters.variant;
                    sivkeys.SivVariant noPrefix = sivkeys.SivVariant.NO_PREFIX;
                    if (variant != noPrefix && (Integer) d == null) {
                        androidx.appcompat.widget.a_2.t("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (variant != noPrefix || (Integer) d == null) {
                        if (variant == noPrefix) {
                            binary.ByteSequence.copyOf(new byte[0]);
                        } else if (variant == sivkeys.SivVariant.PREFIX_0) {
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) d).intValue()).array());
                        } else {
                            if (variant != sivkeys.SivVariant.PREFIX_1) {
                                androidx.appcompat.widget.a_2.x("Unknown AesSivParameters.Variant: ",
                                        ((sivkeys.AesSivParameters) b).variant);
                                return null;
                            }
                            binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) d).intValue()).array());
                        }
                        return new sivkeys.AesSivKey();
                    }
                    androidx.appcompat.widget.a_2.t("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                androidx.appcompat.widget.a_2.t("Key size mismatch");
                return null;
            }
        }
        Failures.argumentError("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Follows the same rules as buildAesEaxKey() for AES-CMAC. The computed output prefix is passed into the
     * key, and the ALT prefix-0 variant uses the same 0-marker layout as PREFIX_0.
     */
    public mackeys.AesCmacKey buildAesCmacKey() {
        mackeys.AesCmacParameters parameters = (mackeys.AesCmacParameters) b;
        if (parameters != null) {
            holders.Holder keyHolder = (holders.Holder) c;
            if (keyHolder != null) {
                if (parameters.keySizeBytes == ((binary.ByteSequence) keyHolder.value).array.length) {
                    mackeys.MacVariant variant = parameters.variant;
                    mackeys.MacVariant noPrefix = mackeys.MacVariant.CMAC_NO_PREFIX;
                    if (variant != noPrefix && (Integer) d == null) {
                        androidx.appcompat.widget.a_2.t("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (variant != noPrefix || (Integer) d == null) {
                        binary.ByteSequence outputPrefix;
                        if (variant == noPrefix) {
                            outputPrefix = binary.ByteSequence.copyOf(new byte[0]);
                        } else if (variant != mackeys.MacVariant.CMAC_PREFIX_0 && variant != mackeys.MacVariant.CMAC_ALT_PREFIX_0) {
                            if (variant != mackeys.MacVariant.CMAC_PREFIX_1) {
                                androidx.appcompat.widget.a_2.x("Unknown AesCmacParametersParameters.Variant: ",
                                        ((mackeys.AesCmacParameters) b).variant);
                                return null;
                            }
                            // The prefix is five bytes: a marker byte, then the ID as a big-endian
                            // int. For example, ID 0x01020304 gives 01 01 02 03 04.
                            outputPrefix = binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) d).intValue()).array());
                        } else {
                            // Both prefix-0 variants use marker 0; for example, ID 7 gives 00 00
                            // 00 00 07.
                            outputPrefix = binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) d).intValue()).array());
                        }
                        return new mackeys.AesCmacKey((mackeys.AesCmacParameters) b, outputPrefix);
                    }
                    androidx.appcompat.widget.a_2.t("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                androidx.appcompat.widget.a_2.t("Key size mismatch");
                return null;
            }
        }
        androidx.appcompat.widget.a_2.t("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Reads the key size from b (set by setKeySizeBytes), the tag size from c and the variant from
     * d. The first one missing, checked in that order, is reported, and the method returns null.
     */
    public mackeys.AesCmacParameters buildAesCmacParameters() {
        Integer keySize = (Integer) b;
        if (keySize != null) {
            if ((Integer) c != null) {
                if ((mackeys.MacVariant) d != null) {
                    return new mackeys.AesCmacParameters(keySize, (Integer) c, (mackeys.MacVariant) d);
                }
                androidx.appcompat.widget.a_2.t("variant not set");
            } else {
                androidx.appcompat.widget.a_2.t("tag size not set");
            }
        } else {
            androidx.appcompat.widget.a_2.t("key size not set");
        }
        return null;
    }

    /**
     * Follows the same rules as buildAesCmacKey() for HMAC, including the ALT prefix-0 variant.
     */
    public mackeys.HmacKey buildHmacKey() {
        mackeys.HmacParameters parameters = (mackeys.HmacParameters) b;
        if (parameters != null) {
            holders.Holder keyHolder = (holders.Holder) c;
            if (keyHolder != null) {
                if (parameters.keySizeBytes == ((binary.ByteSequence) keyHolder.value).array.length) {
                    mackeys.MacVariant variant = parameters.variant;
                    mackeys.MacVariant noPrefix = mackeys.MacVariant.HMAC_NO_PREFIX;
                    if (variant != noPrefix && (Integer) d == null) {
                        androidx.appcompat.widget.a_2.t("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (variant != noPrefix || (Integer) d == null) {
                        binary.ByteSequence outputPrefix;
                        if (variant == noPrefix) {
                            outputPrefix = binary.ByteSequence.copyOf(new byte[0]);
                        } else if (variant != mackeys.MacVariant.HMAC_PREFIX_0 && variant != mackeys.MacVariant.HMAC_ALT_PREFIX_0) {
                            if (variant != mackeys.MacVariant.HMAC_PREFIX_1) {
                                androidx.appcompat.widget.a_2.x("Unknown HmacParameters.Variant: ",
                                        ((mackeys.HmacParameters) b).variant);
                                return null;
                            }
                            outputPrefix = binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) d).intValue()).array());
                        } else {
                            // Both HMAC prefix-0 variants share the 0-marker layout; for example,
                            // ID 7 gives the prefix 00 00 00 00 07.
                            outputPrefix = binary.ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) d).intValue()).array());
                        }
                        return new mackeys.HmacKey((mackeys.HmacParameters) b, outputPrefix);
                    }
                    androidx.appcompat.widget.a_2.t("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                androidx.appcompat.widget.a_2.t("Key size mismatch");
                return null;
            }
        }
        androidx.appcompat.widget.a_2.t("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Needs a kind-23 object: the cipher in b, the random source in c and the AES key in d. The
     * shared cipher is re-initialised on each call, so calls on one object must not overlap.
     */
    public byte[] encrypt(byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {
        int ivSize = getIvSize();
        // A fresh random IV per call makes equal plaintexts encrypt to different outputs.
        byte[] iv = new byte[ivSize];
        ((SecureRandom) c).nextBytes(iv);
        AlgorithmParameterSpec spec = getParameterSpec(iv);
        Cipher cipher = (Cipher) b;
        cipher.init(Cipher.ENCRYPT_MODE, (Key) d, spec);
        // With PKCS7 padding a 5-byte input gives 16 bytes of ciphertext, so the output here is 32
        // bytes.
        byte[] encrypted = cipher.doFinal(input);
        // output is the IV followed by the ciphertext
        byte[] output = new byte[encrypted.length + ivSize];
        System.arraycopy(iv, 0, output, 0, ivSize);
        System.arraycopy(encrypted, 0, output, ivSize, encrypted.length);
        return output;
    }

    @Override
    public Object setBool(String key, boolean value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // Writes run on the serialized context in d, like reads, so a read issued after a write on
        // this object sees that write.
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.SetBoolTask(this, options, key, value, null), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setDeprecatedStringList(String key, List value, SharedPreferencesPigeonOptions options,
            Continuation continuation) {
        // This SetStringTask constructor takes the list before the options. The other string
        // setters pass a string with mode 0 or 1.
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.SetStringTask(this, value, options, key, null), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setDouble(String key, double value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.SetDoubleTask(this, options, key, value, null), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setEncodedStringList(String key, String value, SharedPreferencesPigeonOptions options,
            Continuation continuation) {
        // Mode 0 of SetStringTask stores an already encoded string list.
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.SetStringTask(this, options, key, value, null, 0), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setInt(String key, long value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // Integers are taken as long, so 64-bit values reach the task without narrowing.
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.SetIntTask(this, options, key, value, null, 0), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object setString(String key, String value, SharedPreferencesPigeonOptions options, Continuation continuation) {
        // Mode 1 of SetStringTask stores a plain string value.
        Object result = coroutines.Builders.withContext((coroutines.ContextElement) d,
                new prefs.SetStringTask(this, options, key, value, null, 1), continuation);
        if (result == intrinsics.Intrinsics.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Kind 2 shows the bucket state and the number of hidden views.
                return ((androidx.recyclerview.widget.Bucket) c).toString() + ", hidden list:" + ((ArrayList) d).size();
            case 4:
                // Kind 4 prints the keyset's metadata summary instead of key material.
                return keysets.KeysetUtil.getKeysetInfo((Keyset) b).toString();
            default:
                return super.toString();
        }
    }

    public int findPositionOffset(int position, int start) {
        // d is the postponed-update list from the kind-1 constructor.
        ArrayList postponed = (ArrayList) d;
        int size = postponed.size();
        for (; start < size; start++) {
            ((androidx.recyclerview.widget.UpdateOp) postponed.get(start)).getClass();
        }
        return position;
    }

    /**
     * Needs a kind-0 object: the store in b, the factory in c and default extras in d. An existing
     * model of the requested class under the key is reused. Otherwise a new one is created and
     * stored under that key.
     */
    public Model get(Class modelClass, String key) {
        ModelFactory factory = (ModelFactory) c;
        ModelStore store = (ModelStore) b;
        store.getClass();
        LinkedHashMap models = store.models;
        // A missing key gives null, and isInstance(null) is false, so the creation path runs.
        Model viewModel = (Model) models.get(key);
        if (modelClass.isInstance(viewModel)) {
            SavedStateModelFactory savedStateFactory;
            if (factory instanceof SavedStateModelFactory) {
                savedStateFactory = (SavedStateModelFactory) factory;
            } else {
                savedStateFactory = null;
            }
            // A reused model goes through SavedStateAttacher.attach only when the factory is a
            // SavedStateModelFactory with a non-null lifecycle.
            if (savedStateFactory != null) {
                viewModel.getClass();
                ModelLifecycle lifecycle = savedStateFactory.lifecycle;
                if (lifecycle != null) {
                    savedstate.SavedStateRegistry registry = savedStateFactory.registry;
                    registry.getClass();
                    SavedStateAttacher.attach(viewModel, registry, lifecycle);
                }
            }
            viewModel.getClass();
            return viewModel;
        }
        // The extras are copied for each call, so adding the model key does not change the
        // defaults in d.
        extras.MutableExtras mutableExtras = new extras.MutableExtras((extras.Extras) d);
        mutableExtras.map.put(ExtrasKey.MODEL_KEY, key);
        Model created;
        try {
            created = factory.create(modelClass, mutableExtras);
        } catch (AbstractMethodError e) {
            // A factory class built without the two-argument create method throws
            // AbstractMethodError; the one-argument form is then used instead.
            created = factory.create(modelClass);
        }
        created.getClass();
        // A model of another class stored under the same key is replaced, and clear() is called on
        // the old instance.
        Model previous = (Model) models.put(key, created);
        if (previous != null) {
            previous.clear();
        }
        return created;
    }

    public String getPreferenceKey() {
        return "VGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK";
    }

    public Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // PKCS7 padding rounds the ciphertext up to the next multiple of 16 and adds a whole block
        // when the input is already aligned; for example, 16 bytes encrypt to 32.
        return Cipher.getInstance("AES/CBC/PKCS7Padding");
    }

    /**
     * The IV length used by encrypt(). It equals the AES block size, which CBC requires.
     */
    public int getIvSize() {
        return 16;
    }

    /**
     * Lets a caller set kind and all three slots directly. Nothing here checks that the slot
     * contents suit the chosen kind.
     */
    public y0_2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        b = first;
        c = second;
        d = third;
    }

    /**
     * Leaves b, c and d null, so only methods that fill the slots themselves, such as
     * setKeySizeBytes, can be used first.
     */
    public y0_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 6. The connection's input and output ends are wrapped once here, and getSource and
     * getSink hand out those same stream objects.
     */
    public y0_2(androidx.appcompat.view.Connection connection) {
        kind = 6;
        b = connection;
        pipeio.InputEnd inputEnd = connection.input;
        inputEnd.getClass();
        c = new pipes.SourceStream(inputEnd);
        pipeio.OutputEnd outputEnd = connection.output;
        outputEnd.getClass();
        d = new pipes.SinkStream(outputEnd);
    }

    /**
     * Kind 0. The store and the default extras are null-checked, but the factory is not.
     */
    public y0_2(ModelStore store, ModelFactory factory, extras.Extras defaultExtras) {
        kind = 0;
        store.getClass();
        defaultExtras.getClass();
        b = store;
        c = factory;
        d = defaultExtras;
    }

    /**
     * Kind 2. It starts with a fresh bucket and an empty hidden list, which toString reports.
     */
    public y0_2(support.RecyclerHost host) {
        kind = 2;
        b = host;
        c = new androidx.recyclerview.widget.Bucket();
        d = new ArrayList<>();
    }

    /**
     * Kind 24. The source must be an AssetFileDescriptor. Any other type goes to
     * Failures.argumentError, and the throw null after it raises NullPointerException if that call
     * returns.
     */
    public y0_2(String name, Object source) {
        kind = 24;
        source.getClass();
        b = source;
        c = name;
        if (!(source instanceof AssetFileDescriptor)) {
            Failures.argumentError("source should be AssetFileDescriptor but it's ".concat(source.getClass().getName()));
            throw null;
        }
        d = (AssetFileDescriptor) source;
    }

    /**
     * Kind 19. Keeps the context in b and a holder built from it in c.
     */
    public y0_2(Context context) {
        kind = 19;
        com.quarovex.stocks.AppContextHolder appContextHolder = new com.quarovex.stocks.AppContextHolder(context);
        b = context;
        c = appContextHolder;
    }

    public y0_2(ModelStore store, ModelFactory factory) {
        // Uses the empty-extras instance, so get() adds only the model key.
        this(store, factory, extras.EmptyExtras.INSTANCE);
    }

    public y0_2(byte[] key) {
        try {
            kind = 21;
            // Lengths the validator rejects throw before any cipher work is done.
            Validators.validateAesKeySize(key.length);
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            b = spec;
            if (!util.Checks.isCompatible(1)) {
                androidx.appcompat.widget.a_2.t("Can not use AES-CMAC in FIPS-mode.");
                // throw null raises NullPointerException if the call above returns.
                throw null;
            }
            Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            // CMAC subkeys derived from the encrypted zero block
            byte[] firstSubkey = AesUtil.dbl(cipher.doFinal(new byte[16]));
            // c is used by compute() for a complete last block and d for a padded one; d is
            // derived by doubling c.
            c = firstSubkey;
            d = AesUtil.dbl(firstSubkey);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public y0_2(androidx.recyclerview.widget.UpdateReorderer callback) {
        // Kind 1. c and d start as empty lists; d is read by toString and findPositionOffset.
        kind = 1;
        // Pool holding up to 30 update objects, fed by recycleUpdates().
        b = new Pools.SimplePool(30);
        c = new ArrayList<>();
        d = new ArrayList<>();
        new androidx.recyclerview.widget.UpdateReorderer(this);
    }

    /**
     * Kind 5. primitiveClass is accepted but not stored; getPrimitives reads the map in b.
     */
    public y0_2(ConcurrentMap entries, keysets.PrimitiveEntry primaryEntry, annotations.AnnotationSet annotationSet,
            Class primitiveClass) {
        kind = 5;
        b = entries;
        c = primaryEntry;
        d = annotationSet;
    }

    /**
     * Kind 14. d limits the IO dispatcher to one task at a time, which serializes every preference
     * operation. A failed channel registration is only logged, and the object is still returned.
     */
    public y0_2(Context context, androidx.preference.StringListCodec dataStore) {
        kind = 14;
        dataStore.getClass();
        b = context;
        c = dataStore;
        d = scheduling.IoDispatcher.INSTANCE.limitedParallelism(1);
        try {
            new SharedPreferencesAsyncApiRegistrar().register(this, "shared_preferences");
        } catch (Exception e) {
            Log.e("SharedPreferencesPlugin", "Received exception while setting up SharedPreferencesBackend", e);
        }
    }

    public y0_2(insets.InsetsDispatcher dispatcher) {
        // Kind 11. c starts as an empty animation-to-side-mask map that onProgress reads and onEnd
        // trims.
        kind = 11;
        d = dispatcher;
        c = new HashMap<>();
    }

    public y0_2(holders.Holder backend) {
        // Kind 22. A fresh lock and weak per-activity cache guard onLayoutInfo's deduplication.
        kind = 22;
        b = backend;
        c = new ReentrantLock();
        d = new WeakHashMap<>();
    }

    public y0_2(Matcher matcher, CharSequence input) {
        // Kind 20. input is only null-checked, while the matcher and the group list built over
        // this object are kept.
        kind = 20;
        input.getClass();
        b = matcher;
        c = new regex.MatchGroupList(this);
    }

    /**
     * Starts with empty annotations. c must stay aligned with the keyset's key order for getPrimitive().
     */
    public y0_2(Keyset keyset, List entries) {
        kind = 4;
        b = keyset;
        c = entries;
        // New keysets carry the empty annotation set, which getPrimitive passes to the builder.
        d = annotations.AnnotationSet.EMPTY;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves unchanged. Callers write
     * throw rethrow$(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
