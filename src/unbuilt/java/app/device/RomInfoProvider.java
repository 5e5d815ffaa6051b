/*
 * Fills a JSON object with two ROM descriptors under the key "Rom". The "rom" field is an optional
 * vendor prefix (MIUI, FLYME or EMUI) followed by the build's incremental version. The
 * "rom_version" field comes from a separate chain of vendor checks on system properties, falling
 * back to Build.DISPLAY. parse returns true once both puts succeed; a JSONException from put
 * propagates to the caller.
 */
package app.device;

public final class RomInfoProvider extends ConfigItem {
    public RomInfoProvider(boolean a, boolean b) {
        super(a, b);
    }

    @Override()
    public final boolean parse(org.json.JSONObject jsonObject) throws org.json.JSONException {
        java.lang.StringBuilder sb = new java.lang.StringBuilder(16);
        java.lang.String romVersion = "";
        // Order matters: MIUI is checked before Flyme, and EMUI detection runs only when neither
        // matches.
        if (SystemProps.isMiui()) {
            sb.append("MIUI-");
        } else if (SystemProps.isFlyme()) {
            sb.append("FLYME-");
        } else {
            java.lang.String emuiVersion = SystemProps.get("ro.build.version.emui");
            java.lang.String emuiName = emuiVersion;
            if (android.text.TextUtils.isEmpty(emuiName)) {
                emuiName = SystemProps.get("ro.build.version.emui");
            }
            // The EMUI prefix is added when the emui property names EmotionUI or MagicUI, else
            // when BRAND starts with huawei, else when MANUFACTURER does or SystemProps.isEmui()
            // holds; any other device gets no prefix.
            if (android.text.TextUtils.isEmpty(emuiName) || (!emuiName.toLowerCase().contains("emotionui") && !emuiName
                    .toLowerCase().contains("magicui"))) {
                java.lang.String brand = android.os.Build.BRAND;
                if (android.text.TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith("huawei")) {
                    java.lang.String manufacturer = android.os.Build.MANUFACTURER;
                    if ((!android.text.TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase()
                            .startsWith("huawei")) || SystemProps.isEmui()) {
                        sb.append("EMUI-");
                    }
                } else {
                    sb.append("EMUI-");
                }
            } else {
                sb.append("EMUI-");
            }
            // The raw emui property is appended even without a prefix, so a property "abc" and
            // incremental "X" give "abc-X".
            if (!android.text.TextUtils.isEmpty(emuiVersion)) {
                sb.append(emuiVersion);
                sb.append("-");
            }
        }
        // With no prefix and no emui property, "rom" is just the incremental version.
        sb.append(android.os.Build.VERSION.INCREMENTAL);
        jsonObject.put("rom", sb.toString());
        // rom_version checks run in this order: MIUI, Flyme, ColorOS, then EmotionUI/MagicUI,
        // Funtouch, Amigo, 360/qiku, EUI, and finally Build.DISPLAY.
        if (SystemProps.isMiui()) {
            if (SystemProps.isMiui()) {
                // E.g. a ui version name "V12" and incremental "X" give "miui_V12_X".
                java.lang.StringBuilder miuiBuilder = new java.lang.StringBuilder("miui_");
                miuiBuilder.append(SystemProps.get("ro.miui.ui.version.name"));
                miuiBuilder.append("_");
                miuiBuilder.append(android.os.Build.VERSION.INCREMENTAL);
                romVersion = miuiBuilder.toString();
            }
        } else if (SystemProps.isFlyme()) {
            java.lang.String display = android.os.Build.DISPLAY;
            // Flyme sets a value only when DISPLAY mentions flyme; otherwise rom_version stays
            // empty and is left out.
            if (display != null) {
                if (display.toLowerCase().contains("flyme")) {
                    romVersion = display;
                }
            }
        } else if (SystemProps.isColorOs()) {
            if (SystemProps.isColorOs()) {
                // E.g. opporom "V7" and DISPLAY "D" give "coloros_V7_D".
                java.lang.StringBuilder colorOsBuilder = new java.lang.StringBuilder("coloros_");
                colorOsBuilder.append(SystemProps.get("ro.build.version.opporom"));
                colorOsBuilder.append("_");
                colorOsBuilder.append(android.os.Build.DISPLAY);
                romVersion = colorOsBuilder.toString();
            }
        } else {
            java.lang.String emuiName = SystemProps.get("ro.build.version.emui");
            java.lang.String emuiRomVersion = "";
            // emuiRomVersion stays empty unless the property names EmotionUI or MagicUI, which
            // sends control on to the other vendor checks.
            if (emuiName != null) {
                if (emuiName.toLowerCase().contains("emotionui") || emuiName.toLowerCase()
                        .contains("magicui")) {
                    java.lang.StringBuilder emuiBuilder = new java.lang.StringBuilder();
                    emuiBuilder.append(emuiName);
                    emuiBuilder.append("_");
                    emuiBuilder.append(android.os.Build.DISPLAY);
                    emuiRomVersion = emuiBuilder.toString();
                }
            }
            if (android.text.TextUtils.isEmpty(emuiRomVersion)) {
                java.lang.String vivoDisplayId = SystemProps.get("ro.vivo.os.build.display.id");
                // Funtouch is matched case-insensitively in the vivo display id, and the result
                // joins that id with the vivo product version.
                if (!android.text.TextUtils.isEmpty(vivoDisplayId) && vivoDisplayId.toLowerCase()
                        .contains("funtouch")) {
                    java.lang.StringBuilder vivoBuilder = new java.lang.StringBuilder();
                    vivoBuilder.append(SystemProps.get("ro.vivo.os.build.display.id"));
                    vivoBuilder.append("_");
                    vivoBuilder.append(SystemProps.get("ro.vivo.product.version"));
                    romVersion = vivoBuilder.toString();
                } else {
                    java.lang.String display = android.os.Build.DISPLAY;
                    if (!android.text.TextUtils.isEmpty(display) && display.toLowerCase().contains("amigo")) {
                        java.lang.StringBuilder amigoBuilder = new java.lang.StringBuilder();
                        amigoBuilder.append(display);
                        amigoBuilder.append("_");
                        amigoBuilder.append(SystemProps.get("ro.gn.sv.version"));
                        romVersion = amigoBuilder.toString();
                    } else {
                        java.lang.String manufacturer = android.os.Build.MANUFACTURER;
                        java.lang.String brand = android.os.Build.BRAND;
                        // Manufacturer and brand are joined and lowercased before matching, so
                        // "360" or "qiku" in either field qualifies; the manufacturer variable is
                        // reused to hold that lowercased text.
                        if (!android.text.TextUtils.isEmpty(manufacturer + brand) && ((manufacturer = (manufacturer + brand).toLowerCase()).contains("360") || manufacturer.contains("qiku"))) {
                            java.lang.StringBuilder qikuBuilder = new java.lang.StringBuilder();
                            qikuBuilder.append(SystemProps.get("ro.build.uiversion"));
                            qikuBuilder.append("_");
                            qikuBuilder.append(android.os.Build.DISPLAY);
                            romVersion = qikuBuilder.toString();
                        } else {
                            // EUI is only tried here, after every other vendor check has failed.
                            if (!android.text.TextUtils.isEmpty(SystemProps.get("ro.letv.release.version"))) {
                                java.lang.StringBuilder euiBuilder = new java.lang.StringBuilder("eui_");
                                euiBuilder.append(SystemProps.get("ro.letv.release.version"));
                                euiBuilder.append("_");
                                euiBuilder.append(android.os.Build.DISPLAY);
                                romVersion = euiBuilder.toString();
                            }
                            // DISPLAY is the last resort when no vendor property produced a value.
                            if (android.text.TextUtils.isEmpty(romVersion)) {
                                romVersion = android.os.Build.DISPLAY;
                            }
                        }
                    }
                }
            } else {
                romVersion = emuiRomVersion;
            }
        }
        // An empty result leaves rom_version out entirely, while rom is always written.
        if (!android.text.TextUtils.isEmpty(romVersion)) {
            jsonObject.put("rom_version", romVersion);
        }
        return true;
    }

    @Override()
    public final java.lang.String key() {
        return "Rom";
    }
}
