#!/usr/bin/env python3
"""Writes the stand-in art for the drawables the app's code names and whose art is missing: each one is one solid
shape, in a colour that tells it apart from its neighbours, in src/main/res/drawable/<name>.xml; the map pins, which
the nearby map decodes as bitmaps (ClusterItemWrapper: BitmapDescriptorFactory.fromResource), are small PNG files in
src/main/res/drawable-xhdpi/. A control's states (selected, disabled) look different.
Run from the project root: python3 tools/make_stand_in_art.py
"""
import colorsys
import os
import re
import struct
import zlib

RES = "src/main/res"
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
HEAD = '<?xml version="1.0" encoding="utf-8"?>\n<!-- stand-in art (tools/make_stand_in_art.py): %s -->\n'

# the app's own colours (values/colors.xml) where one fits
COLORS = dict(re.findall(r'<color name="(\w+)">(#\w+)</color>', open(RES + "/values/colors.xml").read()))
PRIMARY, GREEN, RED, WHITE = "@color/primaryColor", "@color/green", "@color/red", "@color/white"
LIGHT_GREEN, BEIGE, GREY, LIGHT_GREY = "#C8E6C9", "@color/beige", "@color/grey", "#EEEEEE"
TILE = "@color/light_blue_grey_two"


def spread(names, saturation=0.65, value=0.8):
    """Colours of spread hues, one for each of names; each hue far from the one before it (golden ratio steps)."""
    colours = {}
    for i, name in enumerate(names):
        r, g, b = colorsys.hsv_to_rgb(i * 0.618034 % 1, saturation, value)
        colours[name] = "#%02X%02X%02X" % (int(r * 255), int(g * 255), int(b * 255))
    return colours


def shape(colour, width=None, height=None, oval=False, radius=None, stroke=None, padding=None, fill=True):
    """One <shape>: solid colour (or only its outline), its size (an icon's intrinsic size) and its corners."""
    s = '<shape %s android:shape="%s">\n' % ("%s", "oval" if oval else "rectangle")
    if fill:
        s += '    <solid android:color="%s" />\n' % colour
    if stroke:
        s += '    <stroke android:width="%s" android:color="%s" />\n' % stroke
    if radius:
        s += '    <corners %s />\n' % radius
    if padding:
        s += '    <padding android:left="%s" android:right="%s" />\n' % (padding, padding)
    if width:
        s += '    <size android:width="%s" android:height="%s" />\n' % (width, height or width)
    return s + "</shape>\n"


def icon(colour, size="24dp", oval=True, **kw):
    return shape(colour, size, size, oval=oval, **kw)


def corners(**radii):
    return " ".join('android:%s="%s"' % (c if c == "radius" else c + "Radius", r) for c, r in radii.items())


def selector(*items):
    """A <selector> of (state attributes, shape) pairs, the default last."""
    s = "<selector %s>\n"
    for states, item in items:
        s += "    <item%s>\n" % (" " + states if states else "")
        s += "".join("        " + line + "\n" for line in item.replace(" %s", "").splitlines())
        s += "    </item>\n"
    return s + "</selector>\n"


ART = {}

# icons beside texts: payment apps and cards, credits, the profile, the order's state, the calendar's days
ART.update({
    "ic_kb": icon("#C62828", "32dp", oval=False, radius=corners(radius="4dp")),
    "ic_rb": icon("#FDD835", "32dp", oval=False, radius=corners(radius="4dp")),
    "ic_visa": shape("#1A237E", "40dp", "24dp", radius=corners(radius="3dp")),
    "ic_mastercard": shape("#EF6C00", "40dp", "24dp", radius=corners(radius="3dp")),
    "ic_maestro": shape("#0277BD", "40dp", "24dp", radius=corners(radius="3dp")),
    "ic_diners": shape("#546E7A", "40dp", "24dp", radius=corners(radius="3dp")),
    "ic_benefit_plus": icon("#00897B"),
    "ic_benefity": icon("#3949AB"),
    "ic_benefity_cafe": icon("#6D4C41"),
    "ic_sodexo": icon("#D81B60"),
    "ic_gallery_beta": icon("#7CB342"),
    "ic_birthday": icon("#EC407A"),
    "ic_alert": icon("@color/error"),
    "ic_time": icon("#00897B", oval=False),
    "ic_check": icon(GREEN, oval=False, radius=corners(radius="4dp")),
    "ic_check_circle_full": icon("#2E7D32"),
    "ic_close": icon("#616161", oval=False),
    "ic_calendar": icon("#1E88E5", oval=False, radius=corners(radius="3dp")),
    "ic_calendar_plus": icon(GREEN, oval=False, radius=corners(radius="3dp")),
    "ic_users": icon("#5E35B1"),
    "ic_room": icon("#6D4C41", oval=False),
    "ic_calendar_birthday": icon("#EC407A", "16dp"),
    "ic_calendar_birthday_holiday": icon("#8E24AA", "16dp"),
    "ic_flag": icon("@color/adventCalendarColor", "16dp", oval=False),
    "ic_flag_czech": icon("#D7141A", "18dp", oval=False),
    "ic_slovakia": icon("#0B4EA2", "18dp", oval=False),
    "ic_globe": icon("#00897B", "18dp"),
    "ic_globus": icon("#00ACC1", "18dp"),
    "ic_locality_czech": icon("#C62828", "18dp", oval=False),
    "ic_locality_slovak": icon("#1565C0", "18dp", oval=False),
    "ic_medal_classic": icon("#B0BEC5", "18dp"),
    "ic_medal_star": icon("#FFD600", "18dp", oval=False),
    "ic_notification": icon(PRIMARY),
    "ic_btm_inspiration": icon(PRIMARY),
    "ic_voucher": icon("#FB8C00", oval=False, radius=corners(radius="4dp")),
    "ic_heart": icon(PRIMARY),
    "ic_heart_empty": icon(PRIMARY, stroke=("2dp", PRIMARY), fill=False),
    "ic_dashboard_advent_tree": icon("@color/adventCalendarColor"),
    "ic_dashboard_fortune_wheel": icon("@color/mango"),
    "eq_degustation": icon("#8D6E63", "18dp"),
    "eq_grill": icon("#F4511E", "18dp"),
    "eq_kids_playground": icon("#29B6F6", "18dp"),
})
ART.update({name: icon(c) for name, c in spread([
    "ic_allergen_gluten", "ic_allergen_crustaceans", "ic_allergen_eggs", "ic_allergen_fish", "ic_allergen_peanuts",
    "ic_allergen_soybeans", "ic_allergen_milk", "ic_allergen_nuts", "ic_allergen_celery", "ic_allergen_mustard",
    "ic_allergen_sesame_seeds", "ic_allergen_sulphur_dioxide_and_sulphites", "ic_allergen_lupin",
    "ic_allergen_molluscs"]).items()})

# the categories, in the categories' own colours
CATEGORY = {name: "@color/category" + name.capitalize() for name in
            ["beauty", "exclusive", "fashion", "food", "fun", "goods", "handy", "kids", "stay", "tour"]}
CATEGORY["food_and_drinks"] = "#F4511E"
ART.update({"category_" + name: icon(c, "40dp") for name, c in CATEGORY.items()})

# pictures: the advent calendar's days and prizes, the gem chest, the family category, the gift wrappings
ART.update({name: icon(c, "64dp") for name, c in spread([
    "advent_icon_01_08_15_22", "advent_icon_02", "advent_icon_03", "advent_icon_04", "advent_icon_05",
    "advent_icon_06", "advent_icon_07", "advent_icon_09", "advent_icon_10", "advent_icon_11", "advent_icon_12",
    "advent_icon_13", "advent_icon_14", "advent_icon_16", "advent_icon_17", "advent_icon_18", "advent_icon_19",
    "advent_icon_20", "advent_icon_21", "advent_icon_23", "advent_icon_24"]).items()})
ART.update({name: icon(c, "120dp", oval=False, radius=corners(radius="16dp")) for name, c in spread([
    "advent_calendar_credits_5", "advent_calendar_credits_10", "advent_calendar_credits_15",
    "advent_calendar_credits_20", "advent_calendar_credits_50", "advent_calendar_credits_100",
    "advent_calendar_credits_150", "advent_calendar_credits_200", "advent_calendar_credits_250",
    "advent_calendar_credits_500"]).items()})
ART.update({
    "img_gem_chest": icon("#8E24AA", "120dp", oval=False, radius=corners(radius="12dp")),
    "img_gem_chest_open": icon("#CE93D8", "120dp"),
    "family_header": shape("#F8BBD0", "360dp", "160dp"),
    "family_footer_boy": shape("#B3E5FC", "360dp", "120dp"),
    "gift_wrapping_showcase_0_type_1": icon("#1E88E5", "48dp", oval=False),
    "gift_wrapping_showcase_0_type_2": icon(RED, "48dp", oval=False),
    "gift_wrapping_showcase_1_type_1": shape("#0D47A1", "320dp", "200dp"),
    "gift_wrapping_showcase_2_type_1": shape("#1E88E5", "320dp", "200dp"),
    "gift_wrapping_showcase_3_type_1": shape("#64B5F6", "320dp", "200dp"),
    "gift_wrapping_showcase_4_type_1": shape("#BBDEFB", "320dp", "200dp"),
    "gift_wrapping_showcase_1_type_2": shape("#B71C1C", "320dp", "200dp"),
    "gift_wrapping_showcase_2_type_2": shape(RED, "320dp", "200dp"),
    "gift_wrapping_showcase_3_type_2": shape("#EF9A9A", "320dp", "200dp"),
    # what an image view shows until its picture loads
    "placeholder_image": shape("#E0E0E0"),
})

# backgrounds: dividers, badges, the dashboard's tiles, the filter buttons, the calendars' days
ART.update({
    "list_divider_gray": shape(GREY, "1dp", "1dp"),
    "list_divider_white": shape(WHITE, "1dp", "1dp"),
    "dashboard_badge_info": shape("#1E88E5", radius=corners(radius="9dp"), padding="4dp"),
    "dashboard_badge_urgent": shape(RED, radius=corners(radius="9dp"), padding="4dp"),
    "dashboard_action_background_full": shape(TILE),
    "dashboard_action_background_left_bottom": shape(TILE, radius=corners(bottomLeft="8dp")),
    "dashboard_action_background_right_bottom": shape(TILE, radius=corners(bottomRight="8dp")),
    "dashboard_action_background_right_top": shape(TILE, radius=corners(topRight="8dp")),
    "dashboard_action_background_left_right_top": shape(TILE, radius=corners(topLeft="8dp", topRight="8dp")),
    "button_secondary": selector(
        ('android:state_enabled="false"', shape(LIGHT_GREY, radius=corners(radius="4dp"))),
        ('android:state_selected="true"', shape(BEIGE, stroke=("2dp", PRIMARY), radius=corners(radius="4dp"))),
        ('android:state_pressed="true"', shape(LIGHT_GREY, stroke=("1dp", GREY), radius=corners(radius="4dp"))),
        ("", shape(WHITE, stroke=("1dp", GREY), radius=corners(radius="4dp")))),
    # the days of the calendars: available ones green with dark text, chosen ones red with white text
    "ic_term_available": shape(LIGHT_GREEN, oval=True, stroke=("1dp", "@color/termAvailable")),
    "ic_term_checkin": shape(LIGHT_GREEN, oval=True, stroke=("2dp", "#2E7D32")),
    "ic_term_checkin_selected": shape("@color/termSelected", oval=True),
    "ic_term_local": shape("@color/termSelected", oval=True),
    "ic_term_left": shape("@color/termAvailable", radius=corners(topLeft="20dp", bottomLeft="20dp")),
    "ic_term_left_selected": shape("@color/termSelected", radius=corners(topLeft="20dp", bottomLeft="20dp")),
    "ic_term_right": shape("@color/termAvailable", radius=corners(topRight="20dp", bottomRight="20dp")),
    "ic_term_right_selected": shape("@color/termSelected", radius=corners(topRight="20dp", bottomRight="20dp")),
    "ic_term_middle_end_selected": shape("@color/termSelected", radius=corners(topRight="8dp", bottomRight="8dp")),
})
# the tile's inner part, white inside the tile's edge, with the touch's ripple (DashboardActionView moves its hotspot)
ART["dashboard_action_background_inner"] = (
    '<ripple %s android:color="#33000000">\n    <item>\n        <inset android:inset="1dp">\n'
    '            <shape android:shape="rectangle">\n                <solid android:color="@color/white" />\n'
    '            </shape>\n        </inset>\n    </item>\n</ripple>\n')

# the map's pins: a circle in the category's colour; the chosen one larger, with a dark edge
PINS = ["beauty", "fashion", "food", "fun", "goods", "handy", "kids", "stay", "tour"]


def png(path, size, colour, edge=None, edge_width=0):
    """A size x size PNG: a filled circle of colour (with an edge of edge_width pixels) on transparency."""
    rgb = tuple(int(colour[i:i + 2], 16) for i in (1, 3, 5))
    edge_rgb = tuple(int(edge[i:i + 2], 16) for i in (1, 3, 5)) if edge else rgb
    r = size / 2
    rows = b""
    for y in range(size):
        rows += b"\0"
        for x in range(size):
            d = ((x + 0.5 - r) ** 2 + (y + 0.5 - r) ** 2) ** 0.5
            alpha = max(0.0, min(1.0, r - d))
            pixel = edge_rgb if d > r - edge_width else rgb
            rows += bytes(pixel) + bytes([int(alpha * 255)])

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)

    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def main():
    os.makedirs(RES + "/drawable", exist_ok=True)
    for name, xml in ART.items():
        with open("%s/drawable/%s.xml" % (RES, name), "w") as f:
            f.write(HEAD % name + xml.replace("%s", NS, 1))
    os.makedirs(RES + "/drawable-xhdpi", exist_ok=True)
    for name in PINS:
        colour = COLORS["category" + name.capitalize()]
        png("%s/drawable-xhdpi/pin_%s.png" % (RES, name), 48, colour)
        png("%s/drawable-xhdpi/pin_%s_selected.png" % (RES, name), 64, colour, COLORS["textColor"], 5)


if __name__ == "__main__":
    main()
