// Stand-in for the app's backend, which can't be had: its data. Collections of JSON objects (users, messages,
// releases, pictures, ... one top-level array each in stubs/server/data.json), seeded fresh per server and
// changed by the requests. Relative values in the data file are made real at load time:
//   "today", "today-3", "today+1"             -> "2024-05-07"            (day offsets from the day it starts)
//   "today-3 09:30" / "today 09:30:15"        -> "2024-05-04 09:30:00"
//   "png:RRGGBB" / "png:RRGGBB:WxH"           -> Base64 of a solid-colour PNG
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Store {
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE_DAY = Pattern.compile("today([+-]\\d+)?( (\\d\\d):(\\d\\d)(?::(\\d\\d))?)?");
    private static final Pattern PNG = Pattern.compile("png:([0-9a-fA-F]{6})(?::(\\d+)x(\\d+))?");

    /** The day the server started (real clock, java.time): the data file's day offsets count from it. */
    public final LocalDate today = LocalDate.now();
    private final Map<String, JsonArray> collections = new LinkedHashMap<>();

    /** stubs/server/data.json, looked for from the working directory upwards (-Dstub.data=FILE overrides). */
    public static Path defaultDataFile() {
        String given = System.getProperty("stub.data");
        if (given != null) return Path.of(given);
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path f = dir.resolve("stubs/server/data.json");
            if (Files.exists(f)) return f;
        }
        throw new IllegalStateException("stubs/server/data.json not found from " + Path.of("").toAbsolutePath());
    }

    /** The data file, and beside it each data-*.json of an area; a collection named in several files is joined. */
    public static Store load(Path file) throws IOException {
        Store s = parse(Files.readString(file, StandardCharsets.UTF_8));
        try (DirectoryStream<Path> more = Files.newDirectoryStream(file.toAbsolutePath().getParent(), "data-*.json")) {
            for (Path f : more) s.add(Files.readString(f, StandardCharsets.UTF_8));
        }
        return s;
    }

    public static Store parse(String json) {
        Store s = new Store();
        s.add(json);
        return s;
    }

    private void add(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet())
            if (e.getValue().isJsonArray()) collection(e.getKey()).addAll((JsonArray) resolve(e.getValue()));
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), resolve(x.getValue()));
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            Matcher m = RELATIVE_DAY.matcher(v);
            if (m.matches()) {
                LocalDate d = today.plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
                if (m.group(2) == null) return new JsonPrimitive(d.format(DATE));
                LocalDateTime t = d.atTime(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)));
                return new JsonPrimitive(t.format(DATE_TIME));
            }
            m = PNG.matcher(v);
            if (m.matches()) {
                int w = m.group(2) == null ? 64 : Integer.parseInt(m.group(2)), h = m.group(3) == null ? 64 : Integer.parseInt(m.group(3));
                return new JsonPrimitive(Base64.getEncoder().encodeToString(png(Integer.parseInt(m.group(1), 16), w, h)));
            }
        }
        return e;
    }

    /** The collection itself (created empty if absent); the objects in it are live. */
    public synchronized JsonArray collection(String name) {
        return collections.computeIfAbsent(name, k -> new JsonArray());
    }

    public synchronized List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : collection(name)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Rows whose field, read as text, equals the value's text (3 matches 3 and "3"). */
    public synchronized List<JsonObject> where(String name, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) if (String.valueOf(value).equals(text(o, field))) out.add(o);
        return out;
    }

    public synchronized JsonObject find(String name, String field, Object value) {
        List<JsonObject> l = where(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a row; a row without "id" gets the next free one. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject o : list(name)) if (o.has("id")) max = Math.max(max, o.get("id").getAsLong());
            row.addProperty("id", max + 1);
        }
        collection(name).add(row);
        return row;
    }

    public static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long number(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** A solid-colour RGB PNG, w x h. */
    public static byte[] png(int rgb, int w, int h) { return png(w, h, (x, y) -> rgb); }

    /** An RGB PNG, w x h, of the colour at each (x, y). */
    public static byte[] png(int w, int h, IntBinaryOperator colour) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < w; x++) { int rgb = colour.applyAsInt(x, y); raw.write(rgb >> 16 & 255); raw.write(rgb >> 8 & 255); raw.write(rgb & 255); }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { raw.writeTo(d); }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream i = new DataOutputStream(ihdr);
            i.writeInt(w); i.writeInt(h); i.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}
