/* Stand-in for Instant Developer's Java runtime (com.progamma), which no registry serves:
   written from what FendeVel calls. JSON is read and written by org.json. */
package com.progamma;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Map;

/** Library functions.*/
public class IDL {
	/** Sum of two numbers; NULL if either is NULL.*/
	public static IDVariant Add(IDVariant a, IDVariant b) {
		if (a.Value == null || b.Value == null) return new IDVariant();
		if (a.Value instanceof Long && b.Value instanceof Long) return new IDVariant((Long)a.Value + (Long)b.Value);
		return IDVariant.Of(a.doubleValue() + b.doubleValue());
	}

	/** Parses JSON text: an object gives an IDMap, an array an IDArray, a value an IDVariant. Malformed text throws.*/
	public static Object JSON_Parse(String Text) {
		JSONTokener t = new JSONTokener(Text);
		Object v = t.nextValue();
		if (t.nextClean() != 0) throw t.syntaxError("Text after the JSON value");
		return FromJson(v);
	}

	/** Writes an IDMap, IDArray or IDVariant as JSON text.*/
	public static String JSON_Stringify(Object Value) {
		return JSONObject.valueToString(ToJson(Value));
	}

	private static Object FromJson(Object v) {
		if (v instanceof JSONObject) {
			IDMap m = new IDMap();
			for (String k : ((JSONObject)v).keySet()) m.Items.put(k, FromJson(((JSONObject)v).get(k)));
			return m;
		}
		if (v instanceof JSONArray) {
			IDArray a = new IDArray();
			for (Object o : (JSONArray)v) a.Items.add(FromJson(o));
			return a;
		}
		if (v instanceof Integer || v instanceof Long) return new IDVariant(((Number)v).longValue());
		if (v instanceof Number) return IDVariant.Of(((Number)v).doubleValue());
		return IDVariant.Of(v == JSONObject.NULL ? null : v);
	}

	private static Object ToJson(Object v) {
		if (v instanceof IDMap) {
			JSONObject o = new JSONObject();
			for (Map.Entry<String, Object> e : ((IDMap)v).Items.entrySet()) o.put(e.getKey(), ToJson(e.getValue()));
			return o;
		}
		if (v instanceof IDArray) {
			JSONArray a = new JSONArray();
			for (Object o : ((IDArray)v).Items) a.put(ToJson(o));
			return a;
		}
		if (v instanceof IDVariant && ((IDVariant)v).Value != null) return ((IDVariant)v).Value;
		return JSONObject.NULL;
	}
}
