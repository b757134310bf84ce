/*
 * Lets JavaScript in a WebView read per-camera display and connection settings that live in static
 * fields of MainActivity. Each name-based getter maps a name from "cam1" to "cam12" onto that
 * camera's numbered field and returns a fixed fallback for any other name. Most getters also
 * return the fallback when the camera's cameraSwitchN is off. text_style builds CSS through
 * SideSheetHelper, camera_url validates the stored URL and shows a toast through the activity when
 * a check fails, and camera_questionmark hands off to hasQueryString, which reads the URL through
 * MainActivity.getCameraUrl. Nothing is cached, so every call sees the static fields as they are
 * at that moment.
 */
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
    /**
     * Passed only to MainActivity.getCameraUrl, in camera_url and in hasQueryString. It is set
     * once in the constructor and never reassigned.
     */
    public final MainActivity context;
    /**
     * Used only in camera_url, to look up string resources and as the target of
     * SideSheetHelper.showToast. The constructor stores it separately from context, so the two may
     * be the same MainActivity or different ones.
     */
    public final MainActivity activity;

    /**
     * Stores both references as given, with no null check. A null context or activity shows up
     * only later, when camera_url or hasQueryString first uses it.
     */
    public CameraBridge(MainActivity context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Every name-based method calls equals on the argument, so a null name from JS throws
     * NullPointerException. Matching is exact and case-sensitive: "Cam1", " cam1" or "cam13" takes
     * the fallback branch. A camera whose cameraSwitchN is false is answered exactly like an unknown
     * name, which here means null.
     */
    @JavascriptInterface
    public String text_type(String name) {
        // Branches are tested from cam1 to cam12. In each one the name test comes before the flag,
        // so only the matching camera's cameraSwitchN is read. For example, "cam2" with
        // cameraSwitch2 false fails every branch and falls through to the final else.
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            return MainActivity.textOverlayDatetime1;
        } else if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            return MainActivity.textOverlayDatetime2;
        } else if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            return MainActivity.textOverlayDatetime3;
        } else if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            return MainActivity.textOverlayDatetime4;
        } else if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            return MainActivity.textOverlayDatetime5;
        } else if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            return MainActivity.textOverlayDatetime6;
        } else if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            return MainActivity.textOverlayDatetime7;
        } else if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            return MainActivity.textOverlayDatetime8;
        } else if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            return MainActivity.textOverlayDatetime9;
        } else if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            return MainActivity.textOverlayDatetime10;
        } else if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            return MainActivity.textOverlayDatetime11;
        } else if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            return MainActivity.textOverlayDatetime12;
        } else {
            // Reached for a disabled camera and for any name outside cam1 to cam12. It is also
            // indistinguishable from an enabled camera whose textOverlayDatetimeN field itself
            // holds null.
            return null;
        }
    }

    /**
     * Follows the same name-then-flag cascade as text_type but returns textOverlayCameraNameN. A
     * null name throws here as well, and a disabled or unknown camera yields null.
     */
    @JavascriptInterface
    public String text_camera_name(String name) {
        // The name test must come first: the flag is only consulted once the literal matches, so
        // an unrelated camera's switch never affects the answer.
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            return MainActivity.textOverlayCameraName1;
        } else if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            return MainActivity.textOverlayCameraName2;
        } else if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            return MainActivity.textOverlayCameraName3;
        } else if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            return MainActivity.textOverlayCameraName4;
        } else if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            return MainActivity.textOverlayCameraName5;
        } else if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            return MainActivity.textOverlayCameraName6;
        } else if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            return MainActivity.textOverlayCameraName7;
        } else if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            return MainActivity.textOverlayCameraName8;
        } else if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            return MainActivity.textOverlayCameraName9;
        } else if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            return MainActivity.textOverlayCameraName10;
        } else if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            return MainActivity.textOverlayCameraName11;
        } else if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            return MainActivity.textOverlayCameraName12;
        } else {
            // The null here looks the same as an enabled camera whose stored name is null, so JS
            // cannot use the result alone to tell whether the camera is enabled.
            return null;
        }
    }

    /**
     * Returns textOverlaySwitchN for an enabled camera. Because the fallback is false, an unknown
     * or disabled camera looks the same as an enabled camera with its overlay turned off.
     */
    @JavascriptInterface
    public boolean text_overlay(String name) {
        // As in the other getters, a null name throws NullPointerException on equals before any
        // flag is read.
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            return MainActivity.textOverlaySwitch1;
        } else if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            return MainActivity.textOverlaySwitch2;
        } else if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            return MainActivity.textOverlaySwitch3;
        } else if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            return MainActivity.textOverlaySwitch4;
        } else if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            return MainActivity.textOverlaySwitch5;
        } else if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            return MainActivity.textOverlaySwitch6;
        } else if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            return MainActivity.textOverlaySwitch7;
        } else if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            return MainActivity.textOverlaySwitch8;
        } else if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            return MainActivity.textOverlaySwitch9;
        } else if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            return MainActivity.textOverlaySwitch10;
        } else if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            return MainActivity.textOverlaySwitch11;
        } else if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            return MainActivity.textOverlaySwitch12;
        } else {
            // A primitive boolean cannot carry "no camera", so false doubles as both "overlay off"
            // and "not found".
            return false;
        }
    }

    /**
     * Builds one inline CSS string in a fixed order: position, text colour, background colour,
     * font size. The literals "color:" and "background:" have no leading ";", so any separator
     * between declarations has to come from the helper outputs. The same textOverlayTransparencyN is appended
     * to both colours, so one alpha setting controls text and background together. A disabled or
     * unknown camera gets null, not an empty style.
     */
    @JavascriptInterface
    public String text_style(String name) {
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            // For cam1 the pieces are concatenated in order: positionToCss(textOverlayPosition1),
            // "color:", colorNameToRgba(textOverlayTextColor1),
            // alphaCssSuffix(textOverlayTransparency1), "background:",
            // colorNameToRgba(textOverlayBackgroundColor1), the same alpha suffix again, then
            // fontSizeCss(textOverlayTextSize1). The alpha suffix sits directly against the colour
            // output with nothing between them, so the two helper results must join into one valid
            // value.
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition1) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor1) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency1) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor1) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency1) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize1);
        } else if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            // Cameras 2 to 12 repeat the exact concatenation with their own numbered fields. A
            // change to the CSS layout therefore has to be made in all twelve branches to keep
            // them consistent.
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition2) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor2) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency2) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor2) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency2) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize2);
        } else if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition3) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor3) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency3) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor3) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency3) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize3);
        } else if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition4) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor4) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency4) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor4) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency4) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize4);
        } else if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition5) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor5) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency5) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor5) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency5) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize5);
        } else if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition6) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor6) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency6) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor6) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency6) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize6);
        } else if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition7) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor7) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency7) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor7) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency7) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize7);
        } else if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition8) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor8) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency8) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor8) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency8) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize8);
        } else if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition9) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor9) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency9) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor9) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency9) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize9);
        } else if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition10) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor10) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency10) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor10) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency10) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize10);
        } else if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition11) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor11) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency11) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor11) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency11) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize11);
        } else if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            return SideSheetHelper.positionToCss(MainActivity.textOverlayPosition12) + "color:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayTextColor12) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency12) + "background:" + SideSheetHelper.colorNameToRgba(MainActivity.textOverlayBackgroundColor12) + SideSheetHelper.alphaCssSuffix(MainActivity.textOverlayTransparency12) + SideSheetHelper.fontSizeCss(MainActivity.textOverlayTextSize12);
        } else {
            // Null rather than an empty string, so JS that assigns the result as a style has to
            // check for it first.
            return null;
        }
    }

    /**
     * Returns the camera's stored refreshIntervalN as an int. An enabled camera can return 0,
     * which camera_url treats as a reason to refuse the URL.
     */
    @JavascriptInterface
    public int camera_refresh_interval(String name) {
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            return MainActivity.refreshInterval1;
        } else if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            return MainActivity.refreshInterval2;
        } else if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            return MainActivity.refreshInterval3;
        } else if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            return MainActivity.refreshInterval4;
        } else if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            return MainActivity.refreshInterval5;
        } else if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            return MainActivity.refreshInterval6;
        } else if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            return MainActivity.refreshInterval7;
        } else if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            return MainActivity.refreshInterval8;
        } else if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            return MainActivity.refreshInterval9;
        } else if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            return MainActivity.refreshInterval10;
        } else if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            return MainActivity.refreshInterval11;
        } else if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            return MainActivity.refreshInterval12;
        } else {
            // Fallback for a disabled or unknown camera. A nonzero default means a JS caller using
            // this value never gets 0 for a camera it cannot show.
            return 1000;
        }
    }

    /**
     * Each camera has its own if block rather than an else-if chain, but since the name can equal
     * only one literal, at most one block does anything. Inside it the checks run in order: switch
     * on, URL non-empty and not "0", whole-string Patterns.WEB_URL match, contains "http",
     * interval nonzero. Every path that does not return the URL falls out to the single null at
     * the end.
     */
    @JavascriptInterface
    public String camera_url(String name) {
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            // TextUtils.isEmpty also treats null as empty, and && short-circuits, so a null
            // cameraUrl1 never reaches equals("0"). A null, empty or "0" URL returns null without
            // any toast.
            if (!TextUtils.isEmpty(MainActivity.cameraUrl1) && !MainActivity.cameraUrl1.equals("0")) {
                // matches() requires the whole string to fit the pattern, not just a part of it.
                // Leading or trailing text that the pattern rejects therefore fails here.
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl1).matches()) {
                    // This is a plain substring test, so it passes for "https" and for "http"
                    // anywhere in the string. A value that passes WEB_URL but contains no "http"
                    // gets the same toast as a pattern failure.
                    if (MainActivity.cameraUrl1.contains("http")) {
                        // The interval is checked only after the URL has passed, so a bad URL is
                        // reported before a zero interval would be.
                        if (MainActivity.refreshInterval1 != 0) {
                            // The checks above run on the cameraUrl1 field, while the value handed to
                            // JS is whatever getCameraUrl returns for "cam1".
                            return MainActivity.getCameraUrl(context, "cam1");
                        } else {
                            // After this toast control leaves the block and reaches the final
                            // return, so JS still receives null.
                            SideSheetHelper.showToast(activity, activity.getString(2131820606));
                        }
                    } else {
                        // Uses the same string resource as the pattern-failure branch below, so
                        // the user sees one message for both URL problems.
                        SideSheetHelper.showToast(activity, activity.getString(2131820607));
                    }
                } else {
                    SideSheetHelper.showToast(activity, activity.getString(2131820607));
                }
            }
        }

        // Same five-stage check for cam2, with its own pair of string resources: one for a zero
        // interval and one shared by both URL failures. Cameras 3 to 12 follow identically.
        if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl2) && !MainActivity.cameraUrl2.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl2).matches()) {
                    if (MainActivity.cameraUrl2.contains("http")) {
                        if (MainActivity.refreshInterval2 != 0) {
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

        if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl3) && !MainActivity.cameraUrl3.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl3).matches()) {
                    if (MainActivity.cameraUrl3.contains("http")) {
                        if (MainActivity.refreshInterval3 != 0) {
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

        if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl4) && !MainActivity.cameraUrl4.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl4).matches()) {
                    if (MainActivity.cameraUrl4.contains("http")) {
                        if (MainActivity.refreshInterval4 != 0) {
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

        if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl5) && !MainActivity.cameraUrl5.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl5).matches()) {
                    if (MainActivity.cameraUrl5.contains("http")) {
                        if (MainActivity.refreshInterval5 != 0) {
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

        if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl6) && !MainActivity.cameraUrl6.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl6).matches()) {
                    if (MainActivity.cameraUrl6.contains("http")) {
                        if (MainActivity.refreshInterval6 != 0) {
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

        if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl7) && !MainActivity.cameraUrl7.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl7).matches()) {
                    if (MainActivity.cameraUrl7.contains("http")) {
                        if (MainActivity.refreshInterval7 != 0) {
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

        if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl8) && !MainActivity.cameraUrl8.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl8).matches()) {
                    if (MainActivity.cameraUrl8.contains("http")) {
                        if (MainActivity.refreshInterval8 != 0) {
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

        if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl9) && !MainActivity.cameraUrl9.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl9).matches()) {
                    if (MainActivity.cameraUrl9.contains("http")) {
                        if (MainActivity.refreshInterval9 != 0) {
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

        if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl10) && !MainActivity.cameraUrl10.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl10).matches()) {
                    if (MainActivity.cameraUrl10.contains("http")) {
                        if (MainActivity.refreshInterval10 != 0) {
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

        if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl11) && !MainActivity.cameraUrl11.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl11).matches()) {
                    if (MainActivity.cameraUrl11.contains("http")) {
                        if (MainActivity.refreshInterval11 != 0) {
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

        // The last block. If it does not return, control always reaches the final null, whatever
        // the name was.
        if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            if (!TextUtils.isEmpty(MainActivity.cameraUrl12) && !MainActivity.cameraUrl12.equals("0")) {
                if (Patterns.WEB_URL.matcher(MainActivity.cameraUrl12).matches()) {
                    if (MainActivity.cameraUrl12.contains("http")) {
                        if (MainActivity.refreshInterval12 != 0) {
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

        // Returned for an unknown name, a disabled camera, an empty or "0" URL, and after every
        // toast. JS gets the same null in all of these cases.
        return null;
    }

    /**
     * Unlike the other getters, this one does not test cameraSwitchN itself; hasQueryString does
     * that. Any name outside "cam1" to "cam12" returns false without calling it.
     */
    @JavascriptInterface
    public boolean camera_questionmark(String name) {
        // Each branch passes the very literal it matched to hasQueryString. A null name throws
        // NullPointerException here, before hasQueryString is ever called.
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
            // The only path that skips hasQueryString entirely.
            return false;
        }
    }

    /**
     * Returns transmissionTypeN for an enabled camera. If that field holds null, JS receives null
     * rather than the fallback.
     */
    @JavascriptInterface
    public String camera_mode(String name) {
        if (name.equals("cam1") && MainActivity.cameraSwitch1) {
            return MainActivity.transmissionType1;
        } else if (name.equals("cam2") && MainActivity.cameraSwitch2) {
            return MainActivity.transmissionType2;
        } else if (name.equals("cam3") && MainActivity.cameraSwitch3) {
            return MainActivity.transmissionType3;
        } else if (name.equals("cam4") && MainActivity.cameraSwitch4) {
            return MainActivity.transmissionType4;
        } else if (name.equals("cam5") && MainActivity.cameraSwitch5) {
            return MainActivity.transmissionType5;
        } else if (name.equals("cam6") && MainActivity.cameraSwitch6) {
            return MainActivity.transmissionType6;
        } else if (name.equals("cam7") && MainActivity.cameraSwitch7) {
            return MainActivity.transmissionType7;
        } else if (name.equals("cam8") && MainActivity.cameraSwitch8) {
            return MainActivity.transmissionType8;
        } else if (name.equals("cam9") && MainActivity.cameraSwitch9) {
            return MainActivity.transmissionType9;
        } else if (name.equals("cam10") && MainActivity.cameraSwitch10) {
            return MainActivity.transmissionType10;
        } else if (name.equals("cam11") && MainActivity.cameraSwitch11) {
            return MainActivity.transmissionType11;
        } else if (name.equals("cam12") && MainActivity.cameraSwitch12) {
            return MainActivity.transmissionType12;
        } else {
            // A disabled or unknown camera is reported as "jpg", the same answer as an enabled
            // camera actually set to "jpg".
            return "jpg";
        }
    }

    /**
     * Takes no camera name and ignores every cameraSwitchN. It reads layoutPref fresh on each
     * call.
     */
    @JavascriptInterface
    public String window_layout() {
        // TextUtils.isEmpty covers both null and "", so either one produces the default layout
        // name.
        if (!TextUtils.isEmpty(MainActivity.layoutPref)) {
            return MainActivity.layoutPref;
        } else {
            return "layout4";
        }
    }

    /**
     * A null name throws NullPointerException on the first equals. For a matching name the checks
     * run left to right, with isEmpty before equals("0"), so a null externalUrlN gives false
     * without throwing. For example, "cam3" with externalUrlSwitch3 true and externalUrl3 equal to
     * "0" returns false.
     */
    @JavascriptInterface
    public boolean NetworkChangeDetection(String name) {
        // && binds tighter than ||, so each camera's four conditions form one group, and only the
        // group whose name matches can be true. The result is true only when that camera's
        // detection flag is on and its target is neither null, empty nor "0". Unlike the other
        // getters, cameraSwitchN is not consulted, so a disabled camera can still report true.
        return name.equals("cam1") && MainActivity.externalUrlSwitch1 && !TextUtils.isEmpty(MainActivity.externalUrl1) && !MainActivity.externalUrl1.equals("0") || name.equals("cam2") && MainActivity.externalUrlSwitch2 && !TextUtils.isEmpty(MainActivity.externalUrl2) && !MainActivity.externalUrl2.equals("0") || name.equals("cam3") && MainActivity.externalUrlSwitch3 && !TextUtils.isEmpty(MainActivity.externalUrl3) && !MainActivity.externalUrl3.equals("0") || name.equals("cam4") && MainActivity.externalUrlSwitch4 && !TextUtils.isEmpty(MainActivity.externalUrl4) && !MainActivity.externalUrl4.equals("0") || name.equals("cam5") && MainActivity.externalUrlSwitch5 && !TextUtils.isEmpty(MainActivity.externalUrl5) && !MainActivity.externalUrl5.equals("0") || name.equals("cam6") && MainActivity.externalUrlSwitch6 && !TextUtils.isEmpty(MainActivity.externalUrl6) && !MainActivity.externalUrl6.equals("0") || name.equals("cam7") && MainActivity.externalUrlSwitch7 && !TextUtils.isEmpty(MainActivity.externalUrl7) && !MainActivity.externalUrl7.equals("0") || name.equals("cam8") && MainActivity.externalUrlSwitch8 && !TextUtils.isEmpty(MainActivity.externalUrl8) && !MainActivity.externalUrl8.equals("0") || name.equals("cam9") && MainActivity.externalUrlSwitch9 && !TextUtils.isEmpty(MainActivity.externalUrl9) && !MainActivity.externalUrl9.equals("0") || name.equals("cam10") && MainActivity.externalUrlSwitch10 && !TextUtils.isEmpty(MainActivity.externalUrl10) && !MainActivity.externalUrl10.equals("0") || name.equals("cam11") && MainActivity.externalUrlSwitch11 && !TextUtils.isEmpty(MainActivity.externalUrl11) && !MainActivity.externalUrl11.equals("0") || name.equals("cam12") && MainActivity.externalUrlSwitch12 && !TextUtils.isEmpty(MainActivity.externalUrl12) && !MainActivity.externalUrl12.equals("0");
    }

    /**
     * Always returns false. Nothing else in this class reads it.
     */
    @JavascriptInterface
    public boolean CORE_DEBUG() {
        return false;
    }

    /**
     * Passes MainActivity.isLeanback through as it stands at call time. This class never caches or
     * sets it.
     */
    @JavascriptInterface
    public boolean AndroidTV() {
        return MainActivity.isLeanback;
    }

    /**
     * 檢查相機 URL 是否包含問號。
     *
     * @param mode 相機代號字串（如 "cam1"、"cam2"）
     * @return 若相機啟用且 URL 包含 '?' 則為 true
     */
    public final boolean hasQueryString(String mode) {
        // Not annotated with @JavascriptInterface, so JS in the WebView cannot call it directly;
        // it is reached through camera_questionmark. The mode test comes first, so getCameraUrl is
        // never called for non-matching cameras. Each test calls getCameraUrl again rather than
        // reusing one result.
        if (mode.equals("cam1") && MainActivity.cameraSwitch1 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam1")) || !MainActivity.getCameraUrl(context, "cam1").equals("0"))
            && MainActivity.getCameraUrl(context, "cam1").contains("?")) {
            // Reached for example when cameraSwitch1 is on and getCameraUrl returns a URL
            // containing "?x=1". The final contains("?") test decides the outcome.
            return true;
        }

        // Same three-part test for cam2. Blocks for cam3 to cam11 repeat it, each returning true
        // only for its own literal.
        if (mode.equals("cam2") && MainActivity.cameraSwitch2 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam2")) || !MainActivity.getCameraUrl(context, "cam2").equals("0"))
            && MainActivity.getCameraUrl(context, "cam2").contains("?")) {
            return true;
        }

        if (mode.equals("cam3") && MainActivity.cameraSwitch3 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam3")) || !MainActivity.getCameraUrl(context, "cam3").equals("0"))
            && MainActivity.getCameraUrl(context, "cam3").contains("?")) {
            return true;
        }

        if (mode.equals("cam4") && MainActivity.cameraSwitch4 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam4")) || !MainActivity.getCameraUrl(context, "cam4").equals("0"))
            && MainActivity.getCameraUrl(context, "cam4").contains("?")) {
            return true;
        }

        if (mode.equals("cam5") && MainActivity.cameraSwitch5 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam5")) || !MainActivity.getCameraUrl(context, "cam5").equals("0"))
            && MainActivity.getCameraUrl(context, "cam5").contains("?")) {
            return true;
        }

        if (mode.equals("cam6") && MainActivity.cameraSwitch6 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam6")) || !MainActivity.getCameraUrl(context, "cam6").equals("0"))
            && MainActivity.getCameraUrl(context, "cam6").contains("?")) {
            return true;
        }

        if (mode.equals("cam7") && MainActivity.cameraSwitch7 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam7")) || !MainActivity.getCameraUrl(context, "cam7").equals("0"))
            && MainActivity.getCameraUrl(context, "cam7").contains("?")) {
            return true;
        }

        if (mode.equals("cam8") && MainActivity.cameraSwitch8 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam8")) || !MainActivity.getCameraUrl(context, "cam8").equals("0"))
            && MainActivity.getCameraUrl(context, "cam8").contains("?")) {
            return true;
        }

        if (mode.equals("cam9") && MainActivity.cameraSwitch9 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam9")) || !MainActivity.getCameraUrl(context, "cam9").equals("0"))
            && MainActivity.getCameraUrl(context, "cam9").contains("?")) {
            return true;
        }

        if (mode.equals("cam10") && MainActivity.cameraSwitch10 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam10")) || !MainActivity.getCameraUrl(context, "cam10").equals("0"))
            && MainActivity.getCameraUrl(context, "cam10").contains("?")) {
            return true;
        }

        if (mode.equals("cam11") && MainActivity.cameraSwitch11 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam11")) || !MainActivity.getCameraUrl(context, "cam11").equals("0"))
            && MainActivity.getCameraUrl(context, "cam11").contains("?")) {
            return true;
        }

        // The last camera returns its expression directly instead of using if/return true. Any
        // mode left unmatched, including unknown names, therefore ends as false here.
        return mode.equals("cam12") && MainActivity.cameraSwitch12 
            && (!TextUtils.isEmpty(MainActivity.getCameraUrl(context, "cam12")) || !MainActivity.getCameraUrl(context, "cam12").equals("0"))
            && MainActivity.getCameraUrl(context, "cam12").contains("?");
    }
}
