package com.brirovia.ebitware.pueblobonitoapp.core.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brirovia.ebitware.pueblobonitoapp.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers shared by views and presenters: network state, device data, validation, dates,
 * colours of the current theme, calendar events and wallet passes.
 */
public class MyUtils {

    /**
     * Pictures whose bitmap is larger than this are compressed before they are sent.
     */
    public static final long SIZE_MB_MAX_IN_BYTES_IMAGES = 2 * 1024 * 1024;

    private static final String KEY_ENCRYPT = "ENCRYPT_KEY_PLACEHOLDER";
    private static final String MIME_PKPASS = "application/vnd.apple.pkpass";

    private static final Pattern ONLY_LETTERS = Pattern.compile("^[\\p{L} ]+$");
    private static final Pattern ONLY_NUMBERS = Pattern.compile("^[0-9]+$");
    private static final Pattern HOUR = Pattern.compile("(\\d{1,2}):(\\d{2})");

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String getVersionAndroid() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * Letters of any alphabet (accents included) and spaces; an empty text is not valid.
     */
    public static boolean isOnlyLetters(String text) {
        return text != null && ONLY_LETTERS.matcher(text).matches();
    }

    public static boolean isOnlyNumbers(String text) {
        return text != null && ONLY_NUMBERS.matcher(text).matches();
    }

    /**
     * Parses a stay date as the server sends it: "dd-MMM-yy" in Spanish (e.g. "05-ene-25", with
     * "sep-" already rewritten to "sept-" by the caller) or "MMM-dd-yy" in English ("Jan-05-25").
     * The form is told by the first character. Throws ParseException when the text fits neither.
     */
    public static Date getDate(String date) throws ParseException {
        if (date == null || date.isEmpty()) {
            throw new ParseException("Empty date", 0);
        }
        SimpleDateFormat format = Character.isDigit(date.charAt(0))
                ? new SimpleDateFormat("dd-MMM-yy", new Locale("es"))
                : new SimpleDateFormat("MMM-dd-yy", Locale.ENGLISH);
        format.setLenient(false);
        return format.parse(date);
    }

    /**
     * A stay date (see getDate) in the "yyyy-MM-dd" form the requests use.
     */
    public static String getDateFormat(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(getDate(date));
    }

    /**
     * Card data is sent encrypted: AES (ECB, PKCS5 padding) with the first 16 bytes of the SHA-256
     * of the shared key, then Base64 without line breaks. A null text gives "".
     */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                    .digest(KEY_ENCRYPT.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String encodeBitmapToB64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    public static long getSizeInBytesImage(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static int getWidthDisplay(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Three-letter code of the language the app shows ("spa", "eng").
     */
    public static String getLenguageDeviceISO3(Context context) {
        Locale locale = context != null
                ? context.getResources().getConfiguration().locale
                : Locale.getDefault();
        return locale.getISO3Language();
    }

    /**
     * Country of the SIM card (ISO code, e.g. "mx", "us"), else the country of the device locale.
     */
    public static String getCountrySimOrDefault(Context context) {
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = tm != null ? tm.getSimCountryIso() : null;
            if (country != null && !country.isEmpty()) {
                return country;
            }
        }
        return Locale.getDefault().getCountry();
    }

    /**
     * Hotel name of a project key (cveProyecto); "" for an unknown key.
     */
    public static String getNameHotel(String cveProyecto) {
        if (cveProyecto == null) {
            return "";
        }
        switch (cveProyecto) {
            case "01": return "Mazatlán";
            case "02": return "Los Cabos";
            case "03": return "Rosé";
            case "04": return "Emerald Bay";
            case "05": return "Sunset Beach";
            case "06": return "Montecristo Estates";
            case "07": return "Pacifica";
            case "09": return "Emerald Estates";
            default: return "";
        }
    }

    public static int fetchPrimaryColor(Context context) {
        return fetchThemeColor(context, R.attr.colorPrimary);
    }

    public static int fetchPrimaryDColor(Context context) {
        return fetchThemeColor(context, R.attr.colorPrimaryDark);
    }

    private static int fetchThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{attr});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    /**
     * Gives the texts of the toolbar (its title) the app's title font.
     */
    public static void changeToolbarFont(Toolbar toolbar, Activity context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Caslon.ttf");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            }
        }
    }

    public static void clearErrors(TextInputLayout... layouts) {
        for (TextInputLayout layout : layouts) {
            if (layout != null) {
                layout.setError(null);
            }
        }
    }

    /**
     * Writes a one-hour event into the device calendar, on the given day at the given hour
     * ("HH:mm", "HH:mm:ss" or "hh:mm AM/PM"). The caller holds the calendar permission.
     */
    public static void saveEventInCalendar(Context context, Date date, String hour, String title, String description) {
        Calendar begin = Calendar.getInstance();
        begin.setTime(date);
        Matcher matcher = HOUR.matcher(hour != null ? hour : "");
        if (matcher.find()) {
            int hourOfDay = Integer.parseInt(matcher.group(1));
            String upper = hour.toUpperCase(Locale.ENGLISH);
            if (upper.contains("PM") && hourOfDay < 12) hourOfDay += 12;
            if (upper.contains("AM") && hourOfDay == 12) hourOfDay = 0;
            begin.set(Calendar.HOUR_OF_DAY, hourOfDay);
            begin.set(Calendar.MINUTE, Integer.parseInt(matcher.group(2)));
        }
        begin.set(Calendar.SECOND, 0);
        begin.set(Calendar.MILLISECOND, 0);
        long start = begin.getTimeInMillis();

        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, getCalendarId(resolver));
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, description);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        resolver.insert(CalendarContract.Events.CONTENT_URI, values);
    }

    /**
     * First calendar of the device; 1 (the usual local calendar) when none can be read.
     */
    private static long getCalendarId(ContentResolver resolver) {
        long id = 1;
        try {
            Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                }
                cursor.close();
            }
        } catch (SecurityException e) {
            // Only WRITE_CALENDAR was asked for: reading the calendars is not allowed.
        }
        return id;
    }

    /**
     * Opens a wallet pass (.pkpass URL) in the wallet app; without one, in the browser.
     */
    public static void launchPassWallet(Context context, Uri uri, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MIME_PKPASS);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent browser = new Intent(Intent.ACTION_VIEW, uri);
            if (newTask) {
                browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(browser);
        }
    }

    /**
     * Opens each pass in turn; the last one shows first, and back leads to the one before.
     */
    public static void launchPassWallets(Context context, List<Uri> uris, boolean newTask) {
        for (Uri uri : uris) {
            launchPassWallet(context, uri, newTask);
        }
    }

    public static void intentToPlayStoreApp(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
