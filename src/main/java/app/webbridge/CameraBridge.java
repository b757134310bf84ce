package app.webbridge;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.JavascriptInterface;

import net.cydafen.gnetcctvsecond.MainActivity;
import sidesheet.SideSheetHelper;

/**
 * 供 WebView 中 JS 讀取各相機設定的橋接物件。
 */
public final class CameraBridge {
    public final MainActivity context;
    public final MainActivity activity;

    public CameraBridge(MainActivity context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Every name-based method calls equals on the argument, so a null name from JS throws
     * NullPointerException. Matching is exact and case-sensitive: "Cam1", " cam1" or "cam13" takes
     * the fallback branch. A camera whose camNEnabled is false is answered exactly like an unknown
     * name, which here means null.
     */
    @JavascriptInterface
    public String text_type(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            return MainActivity.cam1TextType;
        } else if (name.equals("cam2") && MainActivity.cam2Enabled) {
            return MainActivity.cam2TextType;
        } else if (name.equals("cam3") && MainActivity.cam3Enabled) {
            return MainActivity.cam3TextType;
        } else if (name.equals("cam4") && MainActivity.cam4Enabled) {
            return MainActivity.cam4TextType;
        } else if (name.equals("cam5") && MainActivity.cam5Enabled) {
            return MainActivity.cam5TextType;
        } else if (name.equals("cam6") && MainActivity.cam6Enabled) {
            return MainActivity.cam6TextType;
        } else if (name.equals("cam7") && MainActivity.cam7Enabled) {
            return MainActivity.cam7TextType;
        } else if (name.equals("cam8") && MainActivity.cam8Enabled) {
            return MainActivity.cam8TextType;
        } else if (name.equals("cam9") && MainActivity.cam9Enabled) {
            return MainActivity.cam9TextType;
        } else if (name.equals("cam10") && MainActivity.cam10Enabled) {
            return MainActivity.cam10TextType;
        } else if (name.equals("cam11") && MainActivity.cam11Enabled) {
            return MainActivity.cam11TextType;
        } else if (name.equals("cam12") && MainActivity.cam12Enabled) {
            return MainActivity.cam12TextType;
        } else {
            return null;
        }
    }

    /**
     * Uses the same lookup as text_type, returning null for a disabled or unknown camera.
     */
    @JavascriptInterface
    public String text_camera_name(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            return MainActivity.cam1Name;
        } else if (name.equals("cam2") && MainActivity.cam2Enabled) {
            return MainActivity.cam2Name;
        } else if (name.equals("cam3") && MainActivity.cam3Enabled) {
            return MainActivity.cam3Name;
        } else if (name.equals("cam4") && MainActivity.cam4Enabled) {
            return MainActivity.cam4Name;
        } else if (name.equals("cam5") && MainActivity.cam5Enabled) {
            return MainActivity.cam5Name;
        } else if (name.equals("cam6") && MainActivity.cam6Enabled) {
            return MainActivity.cam6Name;
        } else if (name.equals("cam7") && MainActivity.cam7Enabled) {
            return MainActivity.cam7Name;
        } else if (name.equals("cam8") && MainActivity.cam8Enabled) {
            return MainActivity.cam8Name;
        } else if (name.equals("cam9") && MainActivity.cam9Enabled) {
            return MainActivity.cam9Name;
        } else if (name.equals("cam10") && MainActivity.cam10Enabled) {
            return MainActivity.cam10Name;
        } else if (name.equals("cam11") && MainActivity.cam11Enabled) {
            return MainActivity.cam11Name;
        } else if (name.equals("cam12") && MainActivity.cam12Enabled) {
            return MainActivity.cam12Name;
        } else {
            return null;
        }
    }

    /**
     * Returns false for a disabled or unknown camera, so JS cannot tell "overlay off" apart from
     * "no such camera".
     */
    @JavascriptInterface
    public boolean text_overlay(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            return MainActivity.cam1TextOverlay;
        } else if (name.equals("cam2") && MainActivity.cam2Enabled) {
            return MainActivity.cam2TextOverlay;
        } else if (name.equals("cam3") && MainActivity.cam3Enabled) {
            return MainActivity.cam3TextOverlay;
        } else if (name.equals("cam4") && MainActivity.cam4Enabled) {
            return MainActivity.cam4TextOverlay;
        } else if (name.equals("cam5") && MainActivity.cam5Enabled) {
            return MainActivity.cam5TextOverlay;
        } else if (name.equals("cam6") && MainActivity.cam6Enabled) {
            return MainActivity.cam6TextOverlay;
        } else if (name.equals("cam7") && MainActivity.cam7Enabled) {
            return MainActivity.cam7TextOverlay;
        } else if (name.equals("cam8") && MainActivity.cam8Enabled) {
            return MainActivity.cam8TextOverlay;
        } else if (name.equals("cam9") && MainActivity.cam9Enabled) {
            return MainActivity.cam9TextOverlay;
        } else if (name.equals("cam10") && MainActivity.cam10Enabled) {
            return MainActivity.cam10TextOverlay;
        } else if (name.equals("cam11") && MainActivity.cam11Enabled) {
            return MainActivity.cam11TextOverlay;
        } else if (name.equals("cam12") && MainActivity.cam12Enabled) {
            return MainActivity.cam12TextOverlay;
        } else {
            return false;
        }
    }

    /**
     * Builds one inline CSS string in a fixed order: position, text colour, background colour,
     * font size. The literals "color:" and "background:" have no leading ";", so any separator
     * between declarations has to come from the helper outputs. The same camNTextAlpha is appended
     * to both colours, so one alpha setting controls text and background together. A disabled or
     * unknown camera gets null, not an empty style.
     */
    @JavascriptInterface
    public String text_style(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam1TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam1TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam1TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam1TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam1TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam1TextSize);
        } else if (name.equals("cam2") && MainActivity.cam2Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam2TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam2TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam2TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam2TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam2TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam2TextSize);
        } else if (name.equals("cam3") && MainActivity.cam3Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam3TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam3TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam3TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam3TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam3TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam3TextSize);
        } else if (name.equals("cam4") && MainActivity.cam4Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam4TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam4TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam4TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam4TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam4TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam4TextSize);
        } else if (name.equals("cam5") && MainActivity.cam5Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam5TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam5TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam5TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam5TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam5TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam5TextSize);
        } else if (name.equals("cam6") && MainActivity.cam6Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam6TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam6TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam6TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam6TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam6TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam6TextSize);
        } else if (name.equals("cam7") && MainActivity.cam7Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam7TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam7TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam7TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam7TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam7TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam7TextSize);
        } else if (name.equals("cam8") && MainActivity.cam8Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam8TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam8TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam8TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam8TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam8TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam8TextSize);
        } else if (name.equals("cam9") && MainActivity.cam9Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam9TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam9TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam9TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam9TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam9TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam9TextSize);
        } else if (name.equals("cam10") && MainActivity.cam10Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam10TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam10TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam10TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam10TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam10TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam10TextSize);
        } else if (name.equals("cam11") && MainActivity.cam11Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam11TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam11TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam11TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam11TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam11TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam11TextSize);
        } else if (name.equals("cam12") && MainActivity.cam12Enabled) {
            return SideSheetHelper.positionToCss(MainActivity.cam12TextPosition) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.cam12TextColor) + SideSheetHelper.alphaCssSuffix(MainActivity.cam12TextAlpha) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.cam12TextBackground) + SideSheetHelper.alphaCssSuffix(MainActivity.cam12TextAlpha) + SideSheetHelper.fontSizeCss(MainActivity.cam12TextSize);
        } else {
            return null;
        }
    }

    /**
     * Returns 1000 for an unknown or disabled camera. For an enabled camera, the stored interval
     * is returned as is, including 0, which camera_url treats as blocking the URL.
     */
    @JavascriptInterface
    public int camera_refresh_interval(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            return MainActivity.cam1RefreshInterval;
        } else if (name.equals("cam2") && MainActivity.cam2Enabled) {
            return MainActivity.cam2RefreshInterval;
        } else if (name.equals("cam3") && MainActivity.cam3Enabled) {
            return MainActivity.cam3RefreshInterval;
        } else if (name.equals("cam4") && MainActivity.cam4Enabled) {
            return MainActivity.cam4RefreshInterval;
        } else if (name.equals("cam5") && MainActivity.cam5Enabled) {
            return MainActivity.cam5RefreshInterval;
        } else if (name.equals("cam6") && MainActivity.cam6Enabled) {
            return MainActivity.cam6RefreshInterval;
        } else if (name.equals("cam7") && MainActivity.cam7Enabled) {
            return MainActivity.cam7RefreshInterval;
        } else if (name.equals("cam8") && MainActivity.cam8Enabled) {
            return MainActivity.cam8RefreshInterval;
        } else if (name.equals("cam9") && MainActivity.cam9Enabled) {
            return MainActivity.cam9RefreshInterval;
        } else if (name.equals("cam10") && MainActivity.cam10Enabled) {
            return MainActivity.cam10RefreshInterval;
        } else if (name.equals("cam11") && MainActivity.cam11Enabled) {
            return MainActivity.cam11RefreshInterval;
        } else if (name.equals("cam12") && MainActivity.cam12Enabled) {
            return MainActivity.cam12RefreshInterval;
        } else {
            return 1000;
        }
    }

    /**
     * Each camera has its own if block with no else, so after a failed check shows a toast, the
     * method falls through the remaining blocks. None of them can match the same name, so it ends
     * at the final return null. A URL that is empty, null or "0" returns null with no toast. A URL
     * that fails validation, or a zero refresh interval, returns null and shows a toast.
     */
    @JavascriptInterface
    public String camera_url(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            // "0" is treated the same as an empty URL. The camera counts as not configured, and
            // nothing is shown to the user.
            if (!TextUtils.isEmpty(MainActivity.cam1Url) && !MainActivity.cam1Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam1Url).matches()) {
                    // This is a substring test anywhere in the URL, not a check on the scheme. A
                    // string that passes Patterns.WEB_URL but has no "http" in it is rejected here
                    // with the same message as a pattern failure.
                    if (MainActivity.cam1Url.contains("http")) {
                        // An interval of 0 blocks the URL even when the URL is otherwise valid, so
                        // this method never hands JS a URL for a camera whose refresh interval is
                        // 0.
                        if (MainActivity.cam1RefreshInterval != 0) {
                            // The checks above run on the cam1Url field, while the value handed to
                            // JS is whatever getCameraUrl returns for "cam1".
                            return MainActivity.getCameraUrl(context, "cam1");
                        } else {
                            // Each camera uses its own pair of string resource ids. One is for the
                            // zero interval case, and the other is shared by both URL format
                            // failures. The ids are not in camera order: cam10 to cam12 use the
                            // lowest ones. Keep each pair matched to its camera when editing these
                            // blocks.
                            SideSheetHelper.showToast(activity, activity.getString(2131820606));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820607));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820607));
                }
            }
        }

        // Repeats the cam1 block with cam2's own fields and resource ids. The same pattern holds
        // for cam3 through cam12, so a change to one block must be copied to all twelve.
        if (name.equals("cam2") && MainActivity.cam2Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam2Url) && !MainActivity.cam2Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam2Url).matches()) {
                    if (MainActivity.cam2Url.contains("http")) {
                        if (MainActivity.cam2RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam2");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820608));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820609));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820609));
                }
            }
        }

        if (name.equals("cam3") && MainActivity.cam3Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam3Url) && !MainActivity.cam3Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam3Url).matches()) {
                    if (MainActivity.cam3Url.contains("http")) {
                        if (MainActivity.cam3RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam3");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820610));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820611));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820611));
                }
            }
        }

        if (name.equals("cam4") && MainActivity.cam4Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam4Url) && !MainActivity.cam4Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam4Url).matches()) {
                    if (MainActivity.cam4Url.contains("http")) {
                        if (MainActivity.cam4RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam4");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820612));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820613));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820613));
                }
            }
        }

        if (name.equals("cam5") && MainActivity.cam5Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam5Url) && !MainActivity.cam5Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam5Url).matches()) {
                    if (MainActivity.cam5Url.contains("http")) {
                        if (MainActivity.cam5RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam5");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820614));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820615));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820615));
                }
            }
        }

        if (name.equals("cam6") && MainActivity.cam6Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam6Url) && !MainActivity.cam6Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam6Url).matches()) {
                    if (MainActivity.cam6Url.contains("http")) {
                        if (MainActivity.cam6RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam6");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820616));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820617));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820617));
                }
            }
        }

        if (name.equals("cam7") && MainActivity.cam7Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam7Url) && !MainActivity.cam7Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam7Url).matches()) {
                    if (MainActivity.cam7Url.contains("http")) {
                        if (MainActivity.cam7RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam7");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820618));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820619));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820619));
                }
            }
        }

        if (name.equals("cam8") && MainActivity.cam8Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam8Url) && !MainActivity.cam8Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam8Url).matches()) {
                    if (MainActivity.cam8Url.contains("http")) {
                        if (MainActivity.cam8RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam8");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820620));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820621));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820621));
                }
            }
        }

        if (name.equals("cam9") && MainActivity.cam9Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam9Url) && !MainActivity.cam9Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam9Url).matches()) {
                    if (MainActivity.cam9Url.contains("http")) {
                        if (MainActivity.cam9RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam9");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820622));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820623));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820623));
                }
            }
        }

        if (name.equals("cam10") && MainActivity.cam10Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam10Url) && !MainActivity.cam10Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam10Url).matches()) {
                    if (MainActivity.cam10Url.contains("http")) {
                        if (MainActivity.cam10RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam10");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820600));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820601));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820601));
                }
            }
        }

        if (name.equals("cam11") && MainActivity.cam11Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam11Url) && !MainActivity.cam11Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam11Url).matches()) {
                    if (MainActivity.cam11Url.contains("http")) {
                        if (MainActivity.cam11RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam11");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820602));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820603));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820603));
                }
            }
        }

        if (name.equals("cam12") && MainActivity.cam12Enabled) {
            if (!TextUtils.isEmpty(MainActivity.cam12Url) && !MainActivity.cam12Url.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cam12Url).matches()) {
                    if (MainActivity.cam12Url.contains("http")) {
                        if (MainActivity.cam12RefreshInterval != 0) {
                            return MainActivity.getCameraUrl(context, "cam12");
                        } else {
                            SideSheetHelper.showToast(activity, activity.getString(2131820604));
                        }
                    } else {
                        SideSheetHelper.showToast(activity, activity.getString(2131820605));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820605));
                }
            }
        }

        // Reached for an unknown name, a disabled camera, an unset URL, or after any toast above.
        return null;
    }

    /**
     * Unlike the other getters, this one does not test camNEnabled itself; hasQueryString does
     * that. Any name outside "cam1" to "cam12" returns false without calling it.
     */
    @JavascriptInterface
    public boolean camera_questionmark(String name) {
        if (name.equals("cam1")) {
            return hasQueryString("cam1");
        } else if (name.equals("cam2")) {
            return hasQueryString("cam2");
        } else if (name.equals("cam3")) {
            return hasQueryString("cam3");
        } else if (name.equals("cam4")) {
            return hasQueryString("cam4");
        } else if (name.equals("cam5")) {
            return hasQueryString("cam5");
        } else if (name.equals("cam6")) {
            return hasQueryString("cam6");
        } else if (name.equals("cam7")) {
            return hasQueryString("cam7");
        } else if (name.equals("cam8")) {
            return hasQueryString("cam8");
        } else if (name.equals("cam9")) {
            return hasQueryString("cam9");
        } else if (name.equals("cam10")) {
            return hasQueryString("cam10");
        } else if (name.equals("cam11")) {
            return hasQueryString("cam11");
        } else if (name.equals("cam12")) {
            return hasQueryString("cam12");
        } else {
            return false;
        }
    }

    /**
     * The fallback for unknown or disabled cameras is "jpg", not null. An enabled camera returns
     * its stored mode unchanged.
     */
    @JavascriptInterface
    public String camera_mode(String name) {
        if (name.equals("cam1") && MainActivity.cam1Enabled) {
            return MainActivity.cam1Mode;
        } else if (name.equals("cam2") && MainActivity.cam2Enabled) {
            return MainActivity.cam2Mode;
        } else if (name.equals("cam3") && MainActivity.cam3Enabled) {
            return MainActivity.cam3Mode;
        } else if (name.equals("cam4") && MainActivity.cam4Enabled) {
            return MainActivity.cam4Mode;
        } else if (name.equals("cam5") && MainActivity.cam5Enabled) {
            return MainActivity.cam5Mode;
        } else if (name.equals("cam6") && MainActivity.cam6Enabled) {
            return MainActivity.cam6Mode;
        } else if (name.equals("cam7") && MainActivity.cam7Enabled) {
            return MainActivity.cam7Mode;
        } else if (name.equals("cam8") && MainActivity.cam8Enabled) {
            return MainActivity.cam8Mode;
        } else if (name.equals("cam9") && MainActivity.cam9Enabled) {
            return MainActivity.cam9Mode;
        } else if (name.equals("cam10") && MainActivity.cam10Enabled) {
            return MainActivity.cam10Mode;
        } else if (name.equals("cam11") && MainActivity.cam11Enabled) {
            return MainActivity.cam11Mode;
        } else if (name.equals("cam12") && MainActivity.cam12Enabled) {
            return MainActivity.cam12Mode;
        } else {
            return "jpg";
        }
    }

    /**
     * Null and empty layouts both fall back to "layout4".
     */
    @JavascriptInterface
    public String window_layout() {
        if (!TextUtils.isEmpty(MainActivity.windowLayout)) {
            return MainActivity.windowLayout;
        } else {
            return "layout4";
        }
    }

    @JavascriptInterface
    public boolean NetworkChangeDetection(String name) {
        // && binds tighter than ||, so each camera's four conditions form one group, and only the
        // group whose name matches can be true. The result is true only when that camera's
        // detection flag is on and its target is neither null, empty nor "0". Unlike the other
        // getters, camNEnabled is not consulted, so a disabled camera can still report true.
        return name.equals("cam1") && MainActivity.cam1NetworkDetection && !TextUtils.isEmpty(MainActivity.cam1NetworkDetectionTarget) && !MainActivity.cam1NetworkDetectionTarget.equals("0") || name.equals("cam2") && MainActivity.cam2NetworkDetection && !TextUtils.isEmpty(MainActivity.cam2NetworkDetectionTarget) && !MainActivity.cam2NetworkDetectionTarget.equals("0") || name.equals("cam3") && MainActivity.cam3NetworkDetection && !TextUtils.isEmpty(MainActivity.cam3NetworkDetectionTarget) && !MainActivity.cam3NetworkDetectionTarget.equals("0") || name.equals("cam4") && MainActivity.cam4NetworkDetection && !TextUtils.isEmpty(MainActivity.cam4NetworkDetectionTarget) && !MainActivity.cam4NetworkDetectionTarget.equals("0") || name.equals("cam5") && MainActivity.cam5NetworkDetection && !TextUtils.isEmpty(MainActivity.cam5NetworkDetectionTarget) && !MainActivity.cam5NetworkDetectionTarget.equals("0") || name.equals("cam6") && MainActivity.cam6NetworkDetection && !TextUtils.isEmpty(MainActivity.cam6NetworkDetectionTarget) && !MainActivity.cam6NetworkDetectionTarget.equals("0") || name.equals("cam7") && MainActivity.cam7NetworkDetection && !TextUtils.isEmpty(MainActivity.cam7NetworkDetectionTarget) && !MainActivity.cam7NetworkDetectionTarget.equals("0") || name.equals("cam8") && MainActivity.cam8NetworkDetection && !TextUtils.isEmpty(MainActivity.cam8NetworkDetectionTarget) && !MainActivity.cam8NetworkDetectionTarget.equals("0") || name.equals("cam9") && MainActivity.cam9NetworkDetection && !TextUtils.isEmpty(MainActivity.cam9NetworkDetectionTarget) && !MainActivity.cam9NetworkDetectionTarget.equals("0") || name.equals("cam10") && MainActivity.cam10NetworkDetection && !TextUtils.isEmpty(MainActivity.cam10NetworkDetectionTarget) && !MainActivity.cam10NetworkDetectionTarget.equals("0") || name.equals("cam11") && MainActivity.cam11NetworkDetection && !TextUtils.isEmpty(MainActivity.cam11NetworkDetectionTarget) && !MainActivity.cam11NetworkDetectionTarget.equals("0") || name.equals("cam12") && MainActivity.cam12NetworkDetection && !TextUtils.isEmpty(MainActivity.cam12NetworkDetectionTarget) && !MainActivity.cam12NetworkDetectionTarget.equals("0");
    }

    /**
     * Always returns false, whatever the app's state.
     */
    @JavascriptInterface
    public boolean CORE_DEBUG() {
        return false;
    }

    @JavascriptInterface
    public boolean AndroidTV() {
        return MainActivity.isAndroidTv;
    }

    /**
     * 檢查相機 URL 是否包含問號。
     *
     * @param mode 相機代號字串（如 "cam1"、"cam2"）
     * @return 若相機啟用且 URL 包含 '?' 則為 true
     */
    public final boolean hasQueryString(String mode) {
        // This method is not annotated with @JavascriptInterface, so JS cannot call it directly.
        // It is reached through camera_questionmark or from Java. The test is contains("?") on the
        // string getCameraUrl returns, so a '?' anywhere in that string counts. getCameraUrl is
        // called again for each condition rather than once per camera.
        if (mode.equals("cam1") && MainActivity.cam1Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam1")) || !MainActivity.getCameraUrl(context, "cam1").equals("0"))
            && MainActivity.getCameraUrl(context, "cam1").contains("?")) {
            return true;
        }

        if (mode.equals("cam2") && MainActivity.cam2Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam2")) || !MainActivity.getCameraUrl(context, "cam2").equals("0"))
            && MainActivity.getCameraUrl(context, "cam2").contains("?")) {
            return true;
        }

        if (mode.equals("cam3") && MainActivity.cam3Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam3")) || !MainActivity.getCameraUrl(context, "cam3").equals("0"))
            && MainActivity.getCameraUrl(context, "cam3").contains("?")) {
            return true;
        }

        if (mode.equals("cam4") && MainActivity.cam4Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam4")) || !MainActivity.getCameraUrl(context, "cam4").equals("0"))
            && MainActivity.getCameraUrl(context, "cam4").contains("?")) {
            return true;
        }

        if (mode.equals("cam5") && MainActivity.cam5Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam5")) || !MainActivity.getCameraUrl(context, "cam5").equals("0"))
            && MainActivity.getCameraUrl(context, "cam5").contains("?")) {
            return true;
        }

        if (mode.equals("cam6") && MainActivity.cam6Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam6")) || !MainActivity.getCameraUrl(context, "cam6").equals("0"))
            && MainActivity.getCameraUrl(context, "cam6").contains("?")) {
            return true;
        }

        if (mode.equals("cam7") && MainActivity.cam7Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam7")) || !MainActivity.getCameraUrl(context, "cam7").equals("0"))
            && MainActivity.getCameraUrl(context, "cam7").contains("?")) {
            return true;
        }

        if (mode.equals("cam8") && MainActivity.cam8Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam8")) || !MainActivity.getCameraUrl(context, "cam8").equals("0"))
            && MainActivity.getCameraUrl(context, "cam8").contains("?")) {
            return true;
        }

        if (mode.equals("cam9") && MainActivity.cam9Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam9")) || !MainActivity.getCameraUrl(context, "cam9").equals("0"))
            && MainActivity.getCameraUrl(context, "cam9").contains("?")) {
            return true;
        }

        if (mode.equals("cam10") && MainActivity.cam10Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam10")) || !MainActivity.getCameraUrl(context, "cam10").equals("0"))
            && MainActivity.getCameraUrl(context, "cam10").contains("?")) {
            return true;
        }

        if (mode.equals("cam11") && MainActivity.cam11Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam11")) || !MainActivity.getCameraUrl(context, "cam11").equals("0"))
            && MainActivity.getCameraUrl(context, "cam11").contains("?")) {
            return true;
        }

        return mode.equals("cam12") && MainActivity.cam12Enabled 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam12")) || !MainActivity.getCameraUrl(context, "cam12").equals("0"))
            && MainActivity.getCameraUrl(context, "cam12").contains("?");
    }
}
