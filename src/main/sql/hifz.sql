-- Builds src/main/assets/databases/hifz.db, the database MyDatabase opens through
-- SQLiteAssetHelper (version 1):
--     sqlite3 src/main/assets/databases/hifz.db < src/main/sql/hifz.sql
-- It holds placeholder data for pages 3 to 5 only, matching the placeholder media files of
-- stubs/hifzfiles.

DROP TABLE IF EXISTS glyphs;
DROP TABLE IF EXISTS shzaudio;
DROP TABLE IF EXISTS file_sizes;

-- One row per ayah per line: the ayah's box on that line. Coordinates are whole numbers in the
-- "AQ" page space that Utilities maps to the edition-1 (Mushaf) and edition-2 (Khazain) images.
-- Lines are 132 apart (line n spans y 46 + 132 (n - 1) to that plus 100). Text runs right to
-- left, so an ayah starts at the right end of a line; boxes on one line are side by side with a
-- 20 wide gap. x stays between a page's AQ x padding and that padding plus the page's AQ width
-- (page 3: 89 to 1182, page 4: 71 to 1198, page 5: 71 to 1199).
CREATE TABLE glyphs (
    page_number INTEGER,
    line_number INTEGER,
    sura_number INTEGER,
    ayah_number INTEGER,
    min_x INTEGER,
    max_x INTEGER,
    min_y INTEGER,
    max_y INTEGER
);

INSERT INTO glyphs (page_number, line_number, sura_number, ayah_number, min_x, max_x, min_y, max_y) VALUES
    -- page 3
    (3, 1, 2, 6, 645, 1162, 46, 146),
    (3, 1, 2, 7, 109, 625, 46, 146),
    (3, 2, 2, 7, 698, 1162, 178, 278),
    (3, 2, 2, 8, 109, 678, 178, 278),
    (3, 3, 2, 8, 908, 1162, 310, 410),
    (3, 3, 2, 9, 109, 888, 310, 410),
    (3, 4, 2, 9, 582, 1162, 442, 542),
    -- page 4
    (4, 1, 2, 17, 644, 1178, 46, 146),
    (4, 1, 2, 18, 91, 624, 46, 146),
    (4, 2, 2, 18, 698, 1178, 178, 278),
    (4, 2, 2, 19, 91, 678, 178, 278),
    (4, 3, 2, 19, 916, 1178, 310, 410),
    (4, 3, 2, 20, 91, 896, 310, 410),
    (4, 4, 2, 20, 580, 1178, 442, 542),
    -- page 5
    (5, 1, 2, 25, 645, 1179, 46, 146),
    (5, 1, 2, 26, 91, 625, 46, 146),
    (5, 2, 2, 26, 699, 1179, 178, 278),
    (5, 2, 2, 27, 91, 679, 178, 278),
    (5, 3, 2, 27, 917, 1179, 310, 410),
    (5, 3, 2, 28, 91, 897, 310, 410),
    (5, 4, 2, 28, 580, 1179, 442, 542);

-- One row per ayah of the page recitation (reciter 3). Times are whole seconds from the start of
-- that page's audio file (each about 30 s long); consecutive tracks meet, and track ids run on
-- from page to page.
CREATE TABLE shzaudio (
    track_id INTEGER,
    page_number INTEGER,
    sura_number INTEGER,
    ayah_number INTEGER,
    start_time INTEGER,
    end_time INTEGER
);

INSERT INTO shzaudio (track_id, page_number, sura_number, ayah_number, start_time, end_time) VALUES
    (1, 3, 2, 6, 2, 8),
    (2, 3, 2, 7, 8, 14),
    (3, 3, 2, 8, 14, 20),
    (4, 3, 2, 9, 20, 26),
    (5, 4, 2, 17, 2, 8),
    (6, 4, 2, 18, 8, 14),
    (7, 4, 2, 19, 14, 20),
    (8, 4, 2, 20, 20, 26),
    (9, 5, 2, 25, 2, 8),
    (10, 5, 2, 26, 8, 14),
    (11, 5, 2, 27, 14, 20),
    (12, 5, 2, 28, 20, 26);

-- Byte length of every file the media server holds, read by DownloadObjectSizeDB. file_type 2 is
-- audio (folder = reciter, file audio/<reciter>/PageNNN.mp3) and 3 is a page image (folder =
-- edition, file pages/<edition>/<page>.jpg). A downloaded file counts as present only when its
-- length equals this size.
CREATE TABLE file_sizes (
    file_type INTEGER,
    folder INTEGER,
    page_number INTEGER,
    size INTEGER
);

INSERT INTO file_sizes (file_type, folder, page_number, size) VALUES
    (3, 1, 1, 19456),
    (3, 1, 2, 19648),
    (3, 1, 3, 19456),
    (3, 1, 4, 19648),
    (3, 1, 5, 19456),
    (3, 2, 1, 26479),
    (3, 2, 2, 26479),
    (3, 2, 3, 26479),
    (3, 2, 4, 26479),
    (3, 2, 5, 26479),
    (2, 1, 1, 30168),
    (2, 1, 2, 30240),
    (2, 1, 3, 30312),
    (2, 1, 4, 30384),
    (2, 1, 5, 30456),
    (2, 2, 1, 30528),
    (2, 2, 2, 30600),
    (2, 2, 3, 30672),
    (2, 2, 4, 30744),
    (2, 2, 5, 30816),
    (2, 3, 1, 30888),
    (2, 3, 2, 30960),
    (2, 3, 3, 31032),
    (2, 3, 4, 31104),
    (2, 3, 5, 31176);

PRAGMA user_version = 1;
