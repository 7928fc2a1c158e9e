/*
 * Packs many small, unrelated helpers into one class whose three untyped slots, primary, secondary
 * and tertiary, are read with different casts depending on the constructor used, while each
 * constructor also sets kind. The roles are: a settings HTTPS GET with query parameters and
 * headers and a parser for its reply; turning PDF info entries into a metadata document and
 * serializing it; placing AcroForm annotations on a page; checking builder fields for token,
 * signal and thread records; finding and calling a public method by reflection; merging runs of
 * text or float values in a list; and counting down completions before a callback runs. Apart from
 * clone, no method checks kind before casting the slots, so calling a method that does not match
 * the constructor fails with ClassCastException.
 */
package crashlytics.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.fp0;

import cache.EntryCache;
import chunks.ChunkReader;
import chunks.ChunkSource;
import config.ConfigData;
import app.converter2.CompletionCallback;
import crashreport.CrashContext;
import crashreport.InstallationIdProvider;
import crashreport.TaskUtils;
import crashreport.CommonUtils;
import deferred.DeferredSource;
import encoding.EncodingFailure;
import encoding.ObjectValueEncoder;
import encoding.ResultHolder;
import encoding.ValueEncoder;
import encodingimpl.StreamEncoder;
import gallery.ImageList;
import http.HttpResult;
import installations.ResultCode;
import installations.TokenResult;
import listeners.SourceListener;
import logging.Logger;
import app.core.Copyable;
import meta.MetaSerializer;
import app.core.OptionException;
import metaimpl.MetaDocument;
import app.codec.options.PrintOptions;
import app.codec.options.StructOptions;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import model.ImageItem;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfAcroForm;
import com.lowagie.text.pdf.PdfAnnotation;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfFormField;
import com.lowagie.text.pdf.PdfIndirectReference;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfString;
import com.lowagie.text.pdf.PdfWriter;
import pdf.ArrayNode;
import pdf.Box;
import pdf.DateNode;
import pdf.PdfKey;
import pdfcore.ProductVersion;
import pdfcore.WrappedException;
import reports.FrameList;
import reports.SignalInfo;
import reports.ThreadInfo;
import app.core2.AppTaskRunner;
import settings.AppSettings;
import settings.SettingsQuery;
import storage.StoredText;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import text.TextFormat;
import transport.EventPayload;
import app.convert.ui.ProgressHelper;
import viewmodel.AppContext;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callback interfaces at once; what each slot holds depends on which of those
 * methods the instance was built for.
 */
public final class ContentCallback implements ResultProvider, TaskContinuation, ChunkReader, CompletionCallback {
    /**
     * Untyped slots whose content depends on the constructor, for example a URL string, a metadata
     * document, an annotation list or a counter object.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    // selects which role this instance plays
    public int kind;

    /**
     * Builds a settings-response parser: primary is the URL quoted in the error logs of
     * parseSettingsResponse, and tertiary is the Logger that method consults. A null URL is
     * rejected with IllegalArgumentException before anything is stored.
     */
    public ContentCallback(String url, LanguageUtils languageUtils, int mode) {
        this.kind = 11;
        this.tertiary = Logger.DEFAULT;
        this.secondary = languageUtils;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        } else {
            this.primary = url;
        }
    }

    /**
     * Adds the fixed client headers and the device values from query to callback.tertiary, which
     * must be the header map created by the (url, params) constructor. Values that are null, such
     * as a missing device model, are skipped by putHeaderIfNotNull. The installation id is fetched
     * from its provider each time this is called.
     */
    public static void addRequestHeaders(ContentCallback callback, SettingsQuery query) {
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-GOOGLE-APP-ID", query.googleAppId);
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.3.5");
        putHeaderIfNotNull(callback, "Accept", "application/json");
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-DEVICE-MODEL", query.deviceModel);
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-OS-BUILD-VERSION", query.osBuildVersion);
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-OS-DISPLAY-VERSION", query.osDisplayVersion);
        putHeaderIfNotNull(callback, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationIdProvider) query.installationIdProvider).fetchInstallationId());
    }

    /**
     * Keeps null out of the header map, because executeGet casts every value in it to String and
     * copies it onto the connection.
     */
    public static void putHeaderIfNotNull(ContentCallback callback, String name, String value) {
        if (value != null) {
            ((Map) callback.tertiary).put(name, value);
        }
    }

    /**
     * Builds key=value pairs joined by &, encoding only the values as UTF-8 form data while the
     * keys are appended unchanged; a null value gives an empty value, so {a="x y", b=null} yields
     * a=x+y&b=. params needs at least one entry, since the first entry is read without a hasNext
     * check, and the pair order follows the map's own iteration order.
     */
    public static String appendQueryParams(String url, Map params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        Iterator it = params.entrySet().iterator();

        Map.Entry entry = (Map.Entry) it.next();

        sb.append((String) entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry nextEntry = (Map.Entry) it.next();
            sb.append("&").append((String) nextEntry.getKey());
            sb.append("=");
            sb.append(nextEntry.getValue() != null ? URLEncoder.encode((String) nextEntry.getValue(), "UTF-8") : "");
        }
        String query = sb.toString();
        // With no ? in the url the query is attached after ?, otherwise after & unless the url
        // already ends with &; for example path?x=1 plus a=2 gives path?x=1&a=2.
        return !query.isEmpty() ? (!url.contains("?") ? TextFormat.join(url, "?", query) : url + (!url.endsWith("&") ? "&".concat(query) : query)) : url;
    }

    /**
     * Maps the settings query fields to request parameter names; source is stored as its decimal
     * string, and instance is left out when it is null or empty, so it never appears as an empty
     * parameter.
     */
    public static HashMap createAppDataMap(SettingsQuery query) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", query.buildVersion);
        hashMap.put("display_version", query.displayVersion);
        hashMap.put("source", Integer.toString(query.source));
        String instanceId = query.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            hashMap.put("instance", instanceId);
        }
        return hashMap;
    }

    /**
     * Asks each provider in the slots for its value, in the order backend, config, scheduler, and
     * combines them into a new service on every call; this method keeps no result of its own.
     */
    @Override
    public final Object createResult() {
        Backend backend = (Backend) ((DependencySource) this.primary).createResult();
        ConfigData config = ((ConfigSource) (DependencySource) this.secondary).createResult();
        Scheduler scheduler = (Scheduler) ((DependencySource) this.tertiary).createResult();
        return new ComposedService(backend, config, scheduler);
    }

    /**
     * Saves the image path list to the activity's private preferences and then publishes it, plus
     * any sample files, to the view model. primary is the Activity, and when it is null nothing is
     * saved; secondary is the ProgressHelper, which may be null; tertiary is the ImageList.
     */
    @Override
    public final void onComplete() {
        Activity activity = (Activity) this.primary;
        ArrayList paths = ((ImageList) this.tertiary).paths;
        int size = paths.size();
        if (activity != null) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
            // The number of paths is stored under its own key, separate from the JSON written
            // below.
            editor.putInt("CACHE_NUMBER_OF_FILES", size);
            editor.apply();
        }
        // Flattens the list into alternating index and path strings, so [a, b] becomes [0, a, 1,
        // b] and the JSON later maps "0" to a and "1" to b.
        ArrayList keyValues = new ArrayList();
        for (int i = 0; i < paths.size(); i++) {
            keyValues.add(String.valueOf(i));
            keyValues.add((String) paths.get(i));
        }
        Object[] pairs = keyValues.toArray(new String[keyValues.size()]);
        JSONObject jsonObject = new JSONObject();
        // Walks the pairs two at a time. A StoredText value is replaced by its encoded form, or by
        // its raw form when encoded is null, and a null value is stored as JSONObject.NULL so its
        // key is kept.
        for (int i = 0; i < pairs.length; i += 2) {
            int valueIndex = i + 1;
            try {
                Object value = pairs[valueIndex];
                if (StoredText.class.isInstance(value)) {
                    if (((StoredText) value).encoded != null) {
                        value = ((StoredText) value).encoded;
                    } else if (((StoredText) value).raw != null) {
                        value = ((StoredText) value).raw;
                    }
                }
                jsonObject.put((String) pairs[i], value == null ? JSONObject.NULL : value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The JSON text is wrapped in StoredText, and its string form is what gets saved under
        // CACHE_FILES.
        StoredText storedText = new StoredText(jsonObject.toString());
        String serialized = storedText.toString();
        if (activity != null) {
            SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putString("CACHE_FILES", serialized);
            editor.apply();
        }
        ProgressHelper progressHelper = (ProgressHelper) this.secondary;
        if (progressHelper != null) {
            ArrayList cachedPaths = ((ImageList) this.tertiary).paths;
            if (cachedPaths != null) {
                Log.e("eeeee", "path = " + cachedPaths);
                // Every cached path becomes an ImageItem with size 0 that is marked as a file.
                ArrayList newList = new ArrayList();
                Iterator it = cachedPaths.iterator();

                while(it.hasNext()) {
                    String path = (String)it.next();
                    ImageItem imageItem = new ImageItem(path, 0L);
                    imageItem.isFile = true;
                    newList.add(imageItem);
                }

                // The sample paths come from the helper's activity; a path made only of whitespace
                // is skipped, so only non-blank samples are added after the cached paths.
                String sample1 = AppContext.samplePath((Activity) progressHelper.primary, "sample_1.jxl");
                String sample2 = AppContext.samplePath((Activity) progressHelper.primary, "sample_2.jxl");

                if (!sample1.trim().isEmpty()) {
                    ImageItem imageItem = new ImageItem(sample1, 0L);
                    imageItem.isFile = true;
                    newList.add(imageItem);
                }

                if (!sample2.trim().isEmpty()) {
                    ImageItem imageItem = new ImageItem(sample2, 0L);
                    imageItem.isFile = true;
                    newList.add(imageItem);
                }

                AppContext appContext = (AppContext) progressHelper.secondary;
                // Creates the view model's LiveData on first use when it has not been made yet.
                if (appContext.imagesLiveData == null) {
                    appContext.imagesLiveData = new androidx.lifecycle.MutableLiveData<>();
                }

                // postValue is used rather than setValue, so this can run off the main thread
                // while observers still receive the list on the main thread.
                appContext.imagesLiveData.postValue(newList);
            }
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 2 gets a deep copy: a new instance is built from a clone of primary, and that
        // constructor fills the copy's secondary with a further clone of it, then each entry of
        // tertiary is cloned into the copy's list. Every other kind is handed to Object.clone.
        switch (this.kind) {
            case 2:
                ContentCallback contentCallback = new ContentCallback(((com.google.android.gms.internal.measurement.b_2) this.primary).clone());
                Iterator it = ((List) this.tertiary).iterator();
                while (it.hasNext()) {
                    com.google.android.gms.internal.measurement.b_2 event = (com.google.android.gms.internal.measurement.b_2) it.next();
                    ((List) contentCallback.tertiary).add(event.clone());
                }
                return contentCallback;
            default:
                return super.clone();
        }
    }

    @Override
    public final void readChunk(int length, ChunkSource source) throws IOException {
        try {
            source.read((byte[]) this.primary, ((int[]) this.secondary)[0], length);
            int[] offset = (int[]) this.secondary;
            offset[0] = offset[0] + length;
        } finally {
            source.close();
        }
    }

    /**
     * Stores the runner and the source, creates a SourceListener that refers back to this instance
     * and keeps it in tertiary. The listener is registered last, after every slot has been set.
     */
    public ContentCallback(DeferredSource source, AppTaskRunner runner) {
        this.kind = 4;
        this.primary = runner;
        this.secondary = source;
        SourceListener listener = new SourceListener(this, 1);
        this.tertiary = listener;
        source.addListener(listener);
    }

    @Override
    public final TaskHandle sendCrashReports(Object value) {
        AppSettings settings = (AppSettings) value;
        String identifier;
        TaskHandle result;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            result = TaskHandle.forResult(null);
        } else {
            if (((CrashContext) this.tertiary).sendIdentifier) {
                identifier = (String) this.secondary;
            } else {
                identifier = null;
            }
            result = TaskHandle.whenAll((List) Arrays.asList(
                    TaskUtils.whenReady(((CrashContext) this.tertiary).controller),
                    ((CrashContext) this.tertiary).controller.sender.sendReports(identifier, (Executor) this.primary)));
        }
        return result;
    }

    /**
     * Creates the metadata document with its format and producer already set, and puts print
     * options with maxWidth 2000 in tertiary. secondary is the output stream used by flush and
     * starts as null.
     */
    public ContentCallback() {
        this.kind = 16;
        this.secondary = null;
        this.tertiary = new PrintOptions();
        ((PrintOptions) this.tertiary).maxWidth = 2000;
        // reading the table makes sure the serializer is initialized
        XMPSchemaRegistry namespaceTable = MetaSerializer.registry;
        MetaDocument document = new MetaDocument();
        this.primary = document;
        document.setObjectName("");
        // If setting a property throws OptionException, the exception is swallowed and the
        // document lacks that property; a failure on the format property also skips the Producer
        // property.
        try {
            document.setProperty("http://purl.org/dc/elements/1.1/", "format", "application/pdf");
            document.setProperty("http://ns.adobe.com/pdf/1.3/", "Producer", ProductVersion.getInstance().product);
        } catch (OptionException e) {
            // ignore in constructor
        }
    }

    /**
     * Request builder for executeGet: the url goes in primary, the query parameters in secondary,
     * and an empty header map in tertiary, which addRequestHeaders fills.
     */
    public ContentCallback(String url, HashMap params) {
        this.kind = 10;
        this.primary = url;
        this.secondary = params;
        this.tertiary = new HashMap();
    }

    /**
     * Merges text into the last list entry. While secondary holds the current text run, the new
     * text is combined with it through TextFormat.append and replaces the list's last element;
     * with no current run, the text starts a new entry. Empty text changes nothing. Any float run
     * in tertiary is cleared, so a later addFloatValue starts a new entry instead of adding to an
     * older float.
     */
    public final void appendText(String text) {
        if (text.length() > 0) {
            if (((String) this.secondary) != null) {
                this.secondary = TextFormat.append(new StringBuilder(), (String) this.secondary, text);
                ArrayList parts = (ArrayList) this.primary;
                parts.set(parts.size() - 1, this.secondary);
            } else {
                this.secondary = text;
                ((ArrayList) this.primary).add(text);
            }
            this.tertiary = null;
        }
    }

    /**
     * Starts a run list of kind 14; non-empty text becomes its first entry, and null text throws
     * NullPointerException from length().
     */
    public ContentCallback(String text) {
        this.kind = 14;
        this.primary = new ArrayList();
        appendText(text);
    }

    /**
     * Kinds 8, 9 and 13 leave all three slots null. Kind 14 gets an empty run list. Every other
     * kind gets two new objects built with the arguments "", 0L and null, plus an empty list.
     */
    public ContentCallback(int kind) {
        this.kind = kind;
        if (kind == 8) {
            return;
        }
        if (kind == 9) {
            return;
        }
        if (kind == 13) {
            return;
        }
        if (kind != 14) {
            this.primary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
            this.secondary = new com.google.android.gms.internal.measurement.b_2("", 0L, null);
            this.tertiary = new ArrayList();
        } else {
            this.primary = new ArrayList();
        }
    }

    /**
     * Same as the no-argument constructor; the argument is not stored and only selects this
     * overload, which the PdfDictionary constructor reaches by casting null to Object.
     */
    public ContentCallback(Object obj) {
        this();
        this.kind = 16;
    }

    /**
     * Delegates to the three-argument constructor with mode 0.
     */
    public ContentCallback(String url, LanguageUtils languageUtils) {
        this(url, languageUtils, 0);
        this.kind = 11;
    }

    /**
     * Keeps the given object in primary, a clone of it in secondary and an empty list in tertiary;
     * the kind 2 branch of clone depends on this layout.
     */
    public ContentCallback(com.google.android.gms.internal.measurement.b_2 event) {
        this.kind = 2;
        this.primary = event;
        this.secondary = event.clone();
        this.tertiary = new ArrayList();
    }

    /**
     * Builds the default metadata document, then copies every info entry whose value is a PDF
     * string (object type 3) into it through setMetadataField; entries of any other type are
     * skipped. An OptionException is rethrown as an IOException with the same message, and a null
     * info leaves only the defaults.
     */
    public ContentCallback(PdfDictionary info) throws IOException {
        this((Object) null);
        this.kind = 16;
        if (info != null) {
            Iterator it = info.getKeys().iterator();
            PdfName key;
            while (it.hasNext()) {
                key = (PdfName) it.next();
                PdfObject value = info.get(key);
                if (value != null && value.type() == 3) {
                    String text = ((PdfString) value).toUnicodeString();
                    try {
                        setMetadataField(key, text);
                    } catch (OptionException e) {
                        throw new IOException(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * General constructor that stores the three slots in argument order.
     */
    public ContentCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * Countdown helper of kind 17: primary is the counter object that decrementAndNotify and
     * putCustomEntry lock on and decrement, and tertiary is the holder that receives the results.
     */
    public ContentCallback(fp0 counter, ResultHolder holder) {
        this(counter, null, holder, 17);
        this.kind = 17;
    }

    /**
     * Takes the slots in the order tertiary, primary, secondary.
     */
    public ContentCallback(Object third, Object first, Object second, int kind, int variant) {
        this.kind = kind;
        this.tertiary = third;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Annotation collector: primary is the AcroForm for the writer, secondary holds the
     * annotations to place, and tertiary collects the ones processPages sets aside for a later
     * page.
     */
    public ContentCallback(PdfWriter writer) {
        this.kind = 15;
        this.secondary = new ArrayList();
        this.tertiary = new ArrayList();
        this.primary = new PdfAcroForm(writer);
    }

    /**
     * Adds the field to secondary and then, depth first, each kid that is not yet marked used, so
     * a field tree is flattened with each parent ahead of its children. A used kid is skipped
     * together with its whole subtree.
     */
    public final void collectRecursive(PdfFormField field) {
        ((ArrayList) this.secondary).add(field);
        List kids = field.getKidFields();
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                PdfFormField kid = (PdfFormField) kids.get(i);
                if (!kid.isUsed()) {
                    collectRecursive(kid);
                }
            }
        }
    }

    /**
     * Only tokenExpirationTimestamp is required; the token in primary and the result code in
     * tertiary may be null. When it is missing, the message reads "Missing required properties:
     * tokenExpirationTimestamp".
     */
    public final TokenResult buildIdentity() {
        String missing;
        if (((Long) this.secondary) == null) {
            missing = " tokenExpirationTimestamp";
        } else {
            missing = "";
        }
        if (missing.isEmpty()) {
            return new TokenResult((String) this.primary, (Long) this.secondary, (ResultCode) this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * All three fields are required, and each missing one adds its name; with name and address
     * both missing, the message is "Missing required properties: name address".
     */
    public final SignalInfo buildSymbol() {
        String missing = "";
        if (((String) this.primary) == null) {
            missing = " name";
        }
        if (((String) this.secondary) == null) {
            missing = missing.concat(" code");
        }
        if (((Long) this.tertiary) == null) {
            missing = missing + " address";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new SignalInfo((String) this.primary, (String) this.secondary, (Long) this.tertiary);
    }

    /**
     * Applies the same check to name, importance and frames, listing every missing field in that
     * order.
     */
    public final ThreadInfo buildThreadInfo() {
        String missing = "";
        if (((String) this.primary) == null) {
            missing = " name";
        }
        if (((Integer) this.secondary) == null) {
            missing = missing.concat(" importance");
        }
        if (((FrameList) this.tertiary) == null) {
            missing = missing + " frames";
        }
        if (missing.isEmpty()) {
            return new ThreadInfo((String) this.primary, (Integer) this.secondary, (FrameList) this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Detects the development platform from the context in appTaskRunner.target. A matching string
     * resource makes primary that platform's name and secondary its version text. Failing that, a
     * successful open of a known asset file sets a different platform name with no version. When
     * neither test matches, both slots stay null.
     */
    public ContentCallback(AppTaskRunner appTaskRunner) {
        this.kind = 5;
        this.tertiary = appTaskRunner;
        // A resource id of 0 falls through to the asset check below.
        int resourceId = CommonUtils.getResourceId((Context) appTaskRunner.target, "com.google.firebase.crashlytics.unity_version", "string");

        if (resourceId != 0) {
            this.primary = "Unity";
            this.secondary = ((Context) appTaskRunner.target).getResources().getString(resourceId);
            String message = "Unity Editor version is: " + ((String) this.secondary);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
        } else {
            boolean hasFlutterAssets = false;
            if (((Context) appTaskRunner.target).getAssets() != null) {
                try {
                    // The asset is opened only to test that it can be opened: the stream is closed
                    // at once, and an IOException, such as for a missing file, leaves the flag
                    // false.
                    InputStream open = ((Context) appTaskRunner.target).getAssets().open("flutter_assets/NOTICES.Z");
                    if (open != null) {
                        open.close();
                    }
                    hasFlutterAssets = true;
                } catch (IOException ignored) {
                    // hasFlutterAssets remains false
                }
            }
            if (hasFlutterAssets) {
                this.primary = "Flutter";
                this.secondary = null;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
            } else {
                this.primary = null;
                this.secondary = null;
            }
        }
    }

    /**
     * Delegates to the one-argument constructor.
     */
    public ContentCallback(AppTaskRunner appTaskRunner, int mode) {
        this(appTaskRunner);
        this.kind = 5;
    }

    /**
     * Writes the metadata document to the stream in secondary, then clears secondary so later
     * calls do nothing. A serialization failure is rethrown through sneakyThrow as an undeclared
     * IOException, and secondary keeps the stream in that case, so a later flush tries again.
     */
    public final void flush() {
        if (this.secondary != null) {
            try {
                MetaSerializer.write((Copyable) this.primary, (OutputStream) this.secondary, (PrintOptions) this.tertiary);
                this.secondary = null;
            } catch (OptionException e) {
                throw sneakyThrow(new IOException(e.getMessage()));
            }
        }
    }

    /**
     * Wraps the output in a StreamEncoder that shares the two maps and the encoder held in the
     * slots, then encodes the payload with the encoder registered in primary for EventPayload.
     * When no encoder is registered, it throws EncodingFailure before calling any encoder.
     */
    public final void encodeObject(EventPayload payload, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        StreamEncoder writer = new StreamEncoder(byteArrayOutputStream, (Map) this.primary, (Map) this.secondary, (ObjectValueEncoder) this.tertiary);
        Map encoders = (Map) this.primary;
        ValueEncoder objectEncoder = (ObjectValueEncoder) encoders.get(EventPayload.class);
        if (objectEncoder != null) {
            objectEncoder.encode(payload, writer);
        } else {
            throw new EncodingFailure("No encoder for " + String.valueOf(EventPayload.class));
        }
    }

    /**
     * Sends a GET to the primary URL with the query parameters from secondary and the headers from
     * tertiary, using 10-second read and connect timeouts, and returns the status code together
     * with the whole body read as UTF-8. On any failure the stream and the connection are closed
     * before the error is rethrown; on success they are closed after the body has been read.
     */
    public final HttpResult executeGet() throws IOException {
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String url = appendQueryParams((String) this.primary, (Map) this.secondary);
            String message = "GET Request URL: " + url;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.tertiary).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            // The status code is read before the body; for an error status getInputStream throws,
            // so such a reply goes to the catch block and no result is returned.
            responseCode = httpsURLConnection.getResponseCode();
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads the body in blocks of 8192 chars until the end of the stream.
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                body = sb.toString();
            }
        } catch (Throwable error) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw error;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        httpsURLConnection.disconnect();
        return new HttpResult(responseCode, 3, body);
    }

    /**
     * Looks up a public method named by secondary with the parameter types in tertiary; getMethod
     * also finds inherited public methods. A match is returned only when it is public and, if
     * primary holds a type, its return type can be assigned to that type; otherwise the result is
     * null, as it always is when the name is null.
     */
    public final Method findMethod(Class cls) {
        String name = (String) this.secondary;
        Method method = null;
        if (name != null) {
            Method candidate;
            try {
                candidate = cls.getMethod(name, (Class[]) this.tertiary);
                if ((candidate.getModifiers() & Modifier.PUBLIC) == 0) {
                    candidate = null;
                }
            } catch (NoSuchMethodException ignored) {
                candidate = null;
            }
            if (candidate != null) {
                Class returnType = (Class) this.primary;
                if (returnType != null && !returnType.isAssignableFrom(candidate.getReturnType())) {
                    return method;
                }
            }
            method = candidate;
        }
        return method;
    }

    /**
     * Only codes 200 to 203 count as success. For those the body is parsed as JSON, and a parse
     * failure is logged with the URL and the raw body and returns null. Any other code logs the
     * status, when the logger allows error output, and also returns null, so every failure returns
     * null.
     */
    public final JSONObject parseSettingsResponse(HttpResult result) {
        int code = result.code;
        ((Logger) this.tertiary).debug("Settings response code was: " + code);
        boolean isSuccess;
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            isSuccess = true;
        } else {
            isSuccess = false;
        }
        JSONObject jsonObject = null;
        if (isSuccess) {
            String body = result.body;
            try {
                jsonObject = new JSONObject(body);
            } catch (Exception e) {
                Logger logger = (Logger) this.tertiary;
                logger.error("Failed to parse settings JSON from " + ((String) this.primary), e);
                ((Logger) this.tertiary).error("Settings response " + body, null);
            }
        } else {
            if (((Logger) this.tertiary).isEnabled(Log.ERROR)) {
                Log.e("FirebaseCrashlytics", "Settings request failed; (status: " + code + ") from " + ((String) this.primary), null);
            }
        }
        return jsonObject;
    }

    /**
     * Calls the matching public method on target and returns its result. A missing method or an
     * access failure becomes an AssertionError. An exception thrown by the method itself comes out
     * still wrapped in InvocationTargetException, so callers must catch that wrapper rather than
     * the method's own exception type.
     */
    public final Object invokeMethod(Object target, Object... args) {
        Method method = findMethod(target.getClass());
        if (method == null) {
            throw new AssertionError("Method " + ((String) this.secondary) + " not supported for object " + target);
        } else {
            try {
                return method.invoke(target, args);
            } catch (IllegalAccessException e) {
                AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
                error.initCause(e);
                throw error;
            } catch (InvocationTargetException e) {
                // passed on unchanged without being declared
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Like invokeMethod, except that a missing method or an access failure is silently ignored. A
     * RuntimeException thrown by the method is rethrown unwrapped, while checked exceptions and
     * errors are wrapped in an AssertionError with the original as its cause.
     */
    public final void invokeMethodQuietly(Object target, Object... args) {
        Method method = findMethod(target.getClass());
        if (method != null) {
            try {
                method.invoke(target, args);
            } catch (IllegalAccessException e) {
                // ignore
            } catch (InvocationTargetException e) {
                Throwable targetException = e.getTargetException();
                if (!(targetException instanceof RuntimeException)) {
                    AssertionError error = new AssertionError("Unexpected exception");
                    error.initCause(targetException);
                    throw error;
                }
                throw (RuntimeException) targetException;
            }
        }
    }

    /**
     * A delta of 0 is ignored, and tertiary holds the current float run. For example, adding 1.5
     * and then -0.5 leaves [1.0]; a further -1.0 removes that entry and clears the run, so the
     * next call starts a new one. Any text run in secondary is cleared, so text added afterwards
     * starts its own entry.
     */
    public final void addFloatValue(float delta) {
        // adds to the running value; a sum of zero drops the last entry
        if (delta != 0.0f) {
            if (this.tertiary != null) {
                this.tertiary = new Float(((Float) this.tertiary).floatValue() + delta);
                if (((Float) this.tertiary).floatValue() != 0.0f) {
                    Float newFloat = (Float) this.tertiary;
                    ((ArrayList) this.primary).set(((ArrayList) this.primary).size() - 1, newFloat);
                } else {
                    ArrayList values = (ArrayList) this.primary;
                    values.remove(values.size() - 1);
                    this.tertiary = null;
                }
            } else {
                Float newFloat = new Float(delta);
                this.tertiary = newFloat;
                ((ArrayList) this.primary).add(newFloat);
            }
            this.secondary = null;
        }
    }

    /**
     * Stores the value in the holder first, so it is already in place when the callback runs.
     * Then, holding the counter's lock, it decrements field b and runs the Runnable in field c
     * once b is 0 or below. The callback runs while the lock is held, and runs again on any later
     * call that leaves b at or below 0.
     */
    public final void decrementAndNotify(String value) {
        ((ResultHolder) this.tertiary).value = value;
        synchronized (this.primary) {
            Runnable callback;
            fp0 counter = (fp0) this.primary;
            counter.b = counter.b - 1;
            if (((fp0) this.primary).b <= 0 && (callback = (Runnable) ((fp0) this.primary).c) != null) {
                callback.run();
            }
        }
    }

    /**
     * Records text under key in the holder's entries and, when secondary holds a cache, the value
     * under the same key; it then counts down as decrementAndNotify does. Both writes come before
     * the decrement, so the callback sees them.
     */
    public final void putCustomEntry(Object value, String key, String text) {
        ResultHolder holder = (ResultHolder) this.tertiary;
        holder.entries.put(key, text);
        EntryCache cache = (EntryCache) this.secondary;
        if (cache != null) {
            ((Map) cache.values).put(key, value);
        }
        synchronized (this.primary) {
            Runnable callback;
            fp0 counter = (fp0) this.primary;
            counter.b = counter.b - 1;
            if (((fp0) this.primary).b <= 0 && (callback = (Runnable) ((fp0) this.primary).c) != null) {
                callback.run();
            }
        }
    }

    /**
     * Splits the pending annotations in secondary: those placed after the writer's current page
     * are added to tertiary, and the rest are handled now. Form fields register their templates
     * and, if top level, their reference with the AcroForm. Annotations go into the returned page
     * array and have their rectangle turned to match the page rotation. Each is marked used and
     * added to the body once, so a second pass neither rotates nor writes it again.
     */
    public final ArrayNode processPages(PdfWriter writer, Rectangle pageSize) {
        ArrayNode pageAnnotations = new ArrayNode();
        // Rotation is reduced modulo 360, so 450 acts as 90; only 90, 180 and 270 change the
        // rectangle.
        int rotation = pageSize.getRotation() % 360;
        int currentPage = writer.getCurrentPageNumber();
        for (int i = 0; i < ((ArrayList) this.secondary).size(); i++) {
            PdfAnnotation annotation = (PdfAnnotation) ((ArrayList) this.secondary).get(i);
            if (annotation.getPlaceInPage() > currentPage) {
                ((ArrayList) this.tertiary).add(annotation);
            } else {
                if (annotation.isForm()) {
                    if (!annotation.isUsed()) {
                        Map templates = annotation.getTemplates();
                        if (templates != null) {
                            ((PdfAcroForm) this.primary).addFieldTemplates(templates);
                        }
                    }
                    PdfFormField field = (PdfFormField) annotation;
                    if (field.getParent() == null) {
                        PdfIndirectReference ref = field.getIndirectReference();
                        ((PdfAcroForm) this.primary).addDocumentField(ref);
                    }
                }
                if (annotation.isAnnotation()) {
                    pageAnnotations.add(annotation.getIndirectReference());
                    if (!annotation.isUsed()) {
                        PdfKey rectKey = PdfKey.RECT;
                        PdfArray rectValues = annotation.getAsArray(rectKey);
                        Box box;
                        // A four-number rect supplies all four values to Box; otherwise only its
                        // first two numbers are used.
                        if (rectValues.size() == 4) {
                            box = new Box((float) rectValues.getAsNumber(0).doubleValue(), (float) rectValues.getAsNumber(1).doubleValue(),
                                    (float) rectValues.getAsNumber(2).doubleValue(), (float) rectValues.getAsNumber(3).doubleValue());
                        } else {
                            box = new Box((float) rectValues.getAsNumber(0).doubleValue(), (float) rectValues.getAsNumber(1).doubleValue());
                        }
                        float right = box.right;
                        float top = box.top;
                        float left = box.left;
                        float bottom = box.bottom;
                        if (rotation != 90) {
                            if (rotation != 180) {
                                if (rotation == 270) {
                                    // For 270 the new box is (bottom, width-left, top,
                                    // width-right); on a 600-wide page, left 100, bottom 50, right
                                    // 200 and top 80 give (50, 500, 80, 400).
                                    annotation.put(rectKey, new Box(bottom, pageSize.getWidth() - left, top, pageSize.getWidth() - right));
                                }
                            } else {
                                // For 180 both axes are mirrored, the x values against the page
                                // width and the y values against the page height.
                                annotation.put(rectKey, new Box(pageSize.getWidth() - left, pageSize.getHeight() - bottom, pageSize.getWidth() - right, pageSize.getHeight() - top));
                            }
                        } else {
                            // For 90 the page height is used instead, giving (height-bottom, left,
                            // height-top, right).
                            annotation.put(rectKey, new Box(pageSize.getHeight() - bottom, left, pageSize.getHeight() - top, right));
                        }
                    }
                }
                // setUsed comes before addToBody, so the used checks above keep the annotation
                // from being processed again; an IOException is rethrown unchecked as
                // WrappedException.
                if (!annotation.isUsed()) {
                    annotation.setUsed();
                    try {
                        writer.addToBody(annotation, annotation.getIndirectReference());
                    } catch (IOException e) {
                        throw new WrappedException(e);
                    }
                }
            }
        }
        return pageAnnotations;
    }

    /**
     * Serializes the metadata document to the byte stream with the same print options as flush,
     * without reading or clearing the stream slot.
     */
    public final void writeTo(ByteArrayOutputStream byteArrayOutputStream) {
        MetaSerializer.write((Copyable) this.primary, byteArrayOutputStream, (PrintOptions) this.tertiary);
    }

    /**
     * Maps one PDF info key onto a metadata property. Title and description become default text,
     * and creator adds an array item. Keywords become subject items and are also stored whole.
     * Producer, creator tool and the two dates set plain properties, with dates first converted by
     * DateNode. Any other key is ignored.
     */
    public final void setMetadataField(PdfName key, String value) throws OptionException {

        if ((Object) key instanceof String) {
            key = new PdfKey((String) (Object) key, true);
        }
        if (!PdfKey.TITLE.equals(key)) {
            if (PdfKey.CREATOR.equals(key)) {
                MetaDocument document = (MetaDocument) this.primary;
                document.addArrayItem("creator", new StructOptions(1024, 1), value);
                return;
            }
            if (PdfKey.DESCRIPTION.equals(key)) {
                MetaDocument document = (MetaDocument) this.primary;
                document.setDefaultText("description", value);
                return;
            } else if (PdfKey.KEYWORDS.equals(key)) {
                // Splits on commas and semicolons and trims each piece, so "a, b;;c" adds the
                // subjects a, b and c and skips the empty piece, while the whole string is kept as
                // Keywords.
                for (String keyword : value.split(",|;")) {
                    if (keyword.trim().length() > 0) {
                        MetaDocument document = (MetaDocument) this.primary;
                        document.addArrayItem("subject", new StructOptions(512, 1), keyword.trim());
                    }
                }
                MetaDocument document = (MetaDocument) this.primary;
                document.setProperty("http://ns.adobe.com/pdf/1.3/", "Keywords", value);
                return;
            } else {
                if (PdfKey.PRODUCER.equals(key)) {
                    MetaDocument document = (MetaDocument) this.primary;
                    document.setProperty("http://ns.adobe.com/pdf/1.3/", "Producer", value);
                    return;
                } else if (PdfKey.CREATOR_TOOL.equals(key)) {
                    MetaDocument document = (MetaDocument) this.primary;
                    document.setProperty("http://ns.adobe.com/xap/1.0/", "CreatorTool", value);
                    return;
                } else if (PdfKey.CREATE_DATE.equals(key)) {
                    MetaDocument document = (MetaDocument) this.primary;
                    document.setProperty("http://ns.adobe.com/xap/1.0/", "CreateDate", DateNode.toXmpDate(value));
                    return;
                } else {
                    if (PdfKey.MODIFY_DATE.equals(key)) {
                        MetaDocument document = (MetaDocument) this.primary;
                        document.setProperty("http://ns.adobe.com/xap/1.0/", "ModifyDate", DateNode.toXmpDate(value));
                        return;
                    }
                    return;
                }
            }
        }
        // Reached only for the title key, since every other branch returns earlier.
        MetaDocument document = (MetaDocument) this.primary;
        document.setDefaultText("title", value);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler treat the throw as unchecked, while at run
        // time the original Throwable is thrown as it is; the RuntimeException return type lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
