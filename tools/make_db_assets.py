#!/usr/bin/env python3
"""Writes the two prepackaged Room databases the app opens with createFromAsset (app/di/DatabaseModuleKt.kt):
src/main/assets/room_municipalities and src/main/assets/room_deliveries.

The schema, the version (user_version) and Room's identity hash are read from MunicipalityDatabase_Impl.java and
DeliveryDatabase_Impl.java (their createAllTables), so the files always match what the _Impl classes validate.
Run from the project root: python3 tools/make_db_assets.py
"""
import os
import re
import sqlite3
import unicodedata

IMPL_DIR = "src/main/java/cz/zalvidor/interactors/db"
ASSETS = "src/main/assets"

# Czech municipalities: code of the municipality (kod obce), name, district (okres), latitude, longitude
MUNICIPALITIES = [
    (554782, "Praha", "Praha", 50.0755, 14.4378),
    (582786, "Brno", "Brno-město", 49.1951, 16.6068),
    (554821, "Ostrava", "Ostrava-město", 49.8209, 18.2625),
    (554791, "Plzeň", "Plzeň-město", 49.7384, 13.3736),
    (563889, "Liberec", "Liberec", 50.7663, 15.0543),
    (500496, "Olomouc", "Olomouc", 49.5938, 17.2509),
    (544256, "České Budějovice", "České Budějovice", 48.9747, 14.4747),
    (569810, "Hradec Králové", "Hradec Králové", 50.2104, 15.8252),
    (554804, "Ústí nad Labem", "Ústí nad Labem", 50.6607, 14.0323),
    (555134, "Pardubice", "Pardubice", 50.0343, 15.7812),
    (585068, "Zlín", "Zlín", 49.2265, 17.6707),
    (586846, "Jihlava", "Jihlava", 49.3961, 15.5912),
    (554961, "Karlovy Vary", "Karlovy Vary", 50.2325, 12.8713),
    (598003, "Frýdek-Místek", "Frýdek-Místek", 49.6881, 18.3536),
    (532053, "Kladno", "Kladno", 50.1473, 14.1029),
]

# Delivery points (Balík Na poštu at post offices; the premise id is the post office's postcode):
# premiseId, name, latitude, longitude, opening hours, street, city, city part, zip code
DELIVERIES = [
    (11000, "Praha 1", 50.0838, 14.4265, "Po-Ne 2:00-24:00", "Jindřišská 909/14", "Praha", "Nové Město", "110 00"),
    (60200, "Brno 2", 49.1907, 16.6127, "", "Nádražní 418/1", "Brno", "Brno-město", "602 00"),
    (70200, "Ostrava 1", 49.8359, 18.2914, "", "Poštovní 1368/20", "Ostrava", "Moravská Ostrava", "702 00"),
    (30100, "Plzeň 1", 49.7479, 13.3772, "", "Solní 260/20", "Plzeň", "Vnitřní Město", "301 00"),
]
DELIVERY_TYPE = "balik-na-postu"  # PremiseProviderType.BALIK_NA_POSTU


def ident(name):
    """The name as searched: lower case, without accents, ' - ' joined to '-'."""
    plain = "".join(c for c in unicodedata.normalize("NFD", name) if unicodedata.category(c) != "Mn")
    return plain.lower().replace(" - ", "-")


def create(impl, path):
    src = open(os.path.join(IMPL_DIR, impl)).read()
    version = int(re.search(r"new RoomOpenHelper\.Delegate\((\d+)\)", src).group(1))
    body = re.search(r"public void createAllTables\(SupportSQLiteDatabase _db\) \{(.*?)\n      \}", src, re.S).group(1)
    statements = [s.encode().decode("unicode_escape") for s in re.findall(r'_db\.execSQL\("(.*)"\);', body)]
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for statement in statements:
        db.execute(statement)
    db.execute("PRAGMA user_version = %d" % version)
    return db


def main():
    os.makedirs(ASSETS, exist_ok=True)
    db = create("MunicipalityDatabase_Impl.java", os.path.join(ASSETS, "room_municipalities"))
    db.executemany(
        "INSERT INTO municipalities (id, ident, name, district, latitude, longitude, isMyLocality, distance) "
        "VALUES (?, ?, ?, ?, ?, ?, 0, NULL)",
        [(i, ident(name), name, district, lat, lng) for i, name, district, lat, lng in MUNICIPALITIES])
    db.commit()
    db.execute("VACUUM")
    db.close()

    db = create("DeliveryDatabase_Impl.java", os.path.join(ASSETS, "room_deliveries"))
    for premise_id, name, lat, lng, hours, street, city, city_part, zip_code in DELIVERIES:
        key = DELIVERY_TYPE + str(premise_id)
        # parent ids as PremiseDB.createParentId / AddressDB.createParentId make them
        db.execute(
            "INSERT INTO premises (parentId, typeDb, premiseId, type, name, latitude, longitude, "
            "openingHoursDescription, active, distance, addressId) VALUES (?, 'delivery', ?, ?, ?, ?, ?, ?, 1, NULL, ?)",
            ("delivery-" + key, premise_id, DELIVERY_TYPE, name, lat, lng, hours, "premise-" + key))
        db.execute(
            "INSERT INTO addresses (parentId, typeDb, addressId, name, company, street, city, cityPart, zipCode, "
            "countryIso, countryName) VALUES (?, 'premise', NULL, ?, 'Česká pošta', ?, ?, ?, ?, 'CZ', 'Česká republika')",
            ("premise-" + key, name, street, city, city_part, zip_code))
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
