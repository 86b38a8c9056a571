// STAND-IN: the seed reader of the stand-in game server (not the game's server); see the class comment.
package com.branelia.kf7.stub;

import com.branelia.kf7.proto.MessageType;
import com.branelia.kf7.proto.ServerNotice;
import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.LinkedBuffer;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.ProtobufIOUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN: part of the stand-in game server (GameServerStub), not the game's server. It reads the
 * seed file, one player's world, and gives each request the reply the seed holds for it. It
 * keeps no game rules. Bodies are the project's own proto classes, filled by field name and
 * written with ProtobufIOUtil, so both ends agree on every tag.
 * <pre>
 * SEED    := (RULE | RECORD)*
 * RULE    := TYPE+ OPTION* REPLY          TYPE: a proto.MessageType name, e.g. MSG_REQ_AUTH
 * OPTION  := when MESSAGE                 only for a request whose body, read as that class,
 *                                         holds those values (scalar fields); it also names the
 *                                         class that the reply's $ values read the request as
 *          | after TYPE MESSAGE             only on a connection whose latest request of that type,
 *                                         read as that class, holds those values (the account it
 *                                         logged in as, say)
 *          | if PICK | unless PICK        only when the pick (of the request that when reads) finds
 *                                         a record, or finds none
 *          | times N                      only for the first N requests that fit
 *          | delay MS                     wait MS milliseconds before answering
 * REPLY   := MESSAGE | PICK | empty       the body; a rule whose reply is a PICK holds only when
 *                                         the pick finds a record
 *          | error CODE ["TEXT"]          an error frame: MSG_RSP_ERROR with a proto.ServerNotice
 * RECORD  := record NAME KEY+ MESSAGE     a message of the world kept under NAME with its keys
 *                                         (12, 12L or "text"), which a PICK finds it by
 * MESSAGE := CLASS { FIELD* }             CLASS: a class of com.branelia.kf7.proto
 * FIELD   := NAME: VALUE | NAME { FIELD* }   NAME: the class's Java field
 * VALUE   := 12 | 12L | "text" (\n a new line) | true | false | now[+N] | ENUM_CONSTANT | [ VALUE* ] | MESSAGE | { FIELD* }
 *          | [-]$FIELD[{ FIELD* }][.FIELD]*[*N][+N]  the request's field (unset when the request lacks
 *                                         it), or its negative; the field of a list is the list of
 *                                         its elements' fields; { FIELD* } after a list field keeps
 *                                         the elements that hold those values; *N: times N (a
 *                                         count times the price the record holds); +N: plus N
 *                                         (a count added to what the record holds); $^FIELD: that
 *                                         field of the request the rule's after reads (its account)
 *          | > VALUE | < VALUE            in a when only: a number above (below) the value
 *          | PICK
 * PICK    := NAME[[=]VALUE+]              the records NAME whose keys hold these values in their
 *                                         order (a text key: any text it holds, or with = only
 *                                         the whole text): in a list every one, in a field the
 *                                         first; one list value picks for each of its elements
 * </pre>
 * '#' starts a comment; commas are optional. A number takes its field's type; in a list with no
 * element type it is an Integer, and 12L a Long, and a message there names its class. now is the
 * current time in seconds (now+3600 an hour later). The first rule that holds wins; a request that no rule holds for gets an
 * empty body.
 */
public final class Seed {
	private static final String PROTO_PACKAGE = "com.branelia.kf7.proto.";

	private final List<Rule> rules = new ArrayList<>();
	/** The records by name, in the seed's order. */
	private final Map<String, List<Record>> records = new HashMap<>();
	/** The request that the after of the rule answering reads ($^ values). */
	private Object afterAsked;

	private Seed() {
	}

	public static Seed load(Path file) throws IOException {
		return parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}

	/**
	 * Reads a seed; a mistake in it (an unknown type, class or field, a value of the wrong kind)
	 * throws IllegalArgumentException with its line.
	 */
	public static Seed parse(String text) {
		Seed seed = new Seed();
		Parser parser = new Parser(text);
		while (parser.more()) {
			if ("record".equals(parser.peekWord())) {
				Record record = parser.record();
				seed.records.computeIfAbsent(record.name, k -> new ArrayList<>()).add(record);
			} else {
				seed.rules.add(parser.rule());
			}
		}
		for (List<Record> named : seed.records.values()) {
			for (Record record : named) {
				seed.check(record.message, null);
			}
		}
		for (Rule rule : seed.rules) {
			Object request = null;
			if (rule.after != null) {
				seed.build(rule.after, null, null);
			}
			if (rule.when != null) {
				seed.build(rule.when, null, null);
				request = newMessage(protoClass(rule.when.cls, rule.when.line), rule.when.line);
			}
			if (rule.pickIf != null) {
				seed.pick(rule.pickIf, request);
			}
			if (rule.body instanceof Msg) {
				seed.check((Msg) rule.body, request);
			} else if (rule.body instanceof Pick) {
				seed.pick((Pick) rule.body, request);
			}
		}
		return seed;
	}

	/** Builds and writes a message once, so that a mistake shows when the seed is read. */
	private void check(Msg message, Object request) {
		Object body = build(message, null, request);
		try {
			encode(body);
		} catch (RuntimeException e) {
			throw fail(message.line, "cannot write " + message.cls + ": " + e);
		}
	}

	/**
	 * The reply to one request frame; earlier holds the latest request body of each type that the
	 * connection sent before it.
	 */
	synchronized Reply reply(int type, byte[] request, Map<Integer, byte[]> earlier) {
		for (Rule rule : rules) {
			if (!rule.types.contains(MessageType.fromNumber(type)) || (rule.times >= 0 && rule.used >= rule.times)) {
				continue;
			}
			if (rule.after != null) {
				byte[] before = earlier.get(rule.afterType.getNumber());
				if (before == null || !same(rule.after, afterAsked = read(rule.after, before))) {
					continue;
				}
			}
			Object asked = rule.when == null ? null : read(rule.when, request);
			if (asked != null && !same(rule.when, asked)) {
				continue;
			}
			if (rule.pickIf != null && pick(rule.pickIf, asked).isEmpty() == rule.found) {
				continue;
			}
			Msg body = rule.body instanceof Pick ? first(pick((Pick) rule.body, asked)) : (Msg) rule.body;
			if (rule.body instanceof Pick && body == null) {
				continue;
			}
			rule.used++;
			if (rule.error != null) {
				ServerNotice notice = new ServerNotice();
				set(notice, "code", rule.error);
				set(notice, "message", rule.errorText);
				return new Reply(true, encode(notice), rule.delay);
			}
			return new Reply(false, body == null ? new byte[0] : encode(build(body, null, asked)), rule.delay);
		}
		return new Reply(false, new byte[0], 0);
	}

	static final class Reply {
		final boolean error;
		final byte[] body;
		final int delay;

		Reply(boolean error, byte[] body, int delay) {
			this.error = error;
			this.body = body;
			this.delay = delay;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static byte[] encode(Object message) {
		return ProtobufIOUtil.toByteArray(message, ((Message) message).cachedSchema(), LinkedBuffer.allocate(512));
	}

	/** The request's body read as the class that when names. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static Object read(Msg when, byte[] request) {
		Object actual = newMessage(protoClass(when.cls, when.line), when.line);
		ProtobufIOUtil.mergeFrom(request, actual, ((Message) actual).cachedSchema());
		return actual;
	}

	private boolean same(Msg expected, Object actual) {
		for (Fld f : expected.fields) {
			Field field = field(actual.getClass(), f.name, f.line);
			Object value = get(field, actual);
			if (f.value instanceof Msg) {
				if (value == null || !same((Msg) f.value, value)) {
					return false;
				}
			} else if (f.value instanceof Cmp) {
				Cmp c = (Cmp) f.value;
				long bound = number(c.value, f.line);
				if (!(value instanceof Number) || (c.above ? ((Number) value).longValue() <= bound
						: ((Number) value).longValue() >= bound)) {
					return false;
				}
			} else if (!convert(f.value, field.getType(), field.getGenericType(), f.line, null).equals(value)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A proto message of the node's class, or of declared where the node names none; its $ values
	 * read the request (null: none).
	 */
	private Object build(Msg m, Class<?> declared, Object request) {
		Class<?> cls = m.cls != null ? protoClass(m.cls, m.line) : declared;
		if (cls == null) {
			throw fail(m.line, "a message in a list with no element type names its class, e.g. Item { ... }");
		}
		if (declared != null && !declared.isAssignableFrom(cls)) {
			throw fail(m.line, m.cls + " does not fit a field of type " + declared.getSimpleName());
		}
		Object message = newMessage(cls, m.line);
		for (Fld f : m.fields) {
			Field field = field(cls, f.name, f.line);
			Object value = convert(f.value, field.getType(), field.getGenericType(), f.line, request);
			if (value != null) {
				set(message, field, value);
			}
		}
		return message;
	}

	/**
	 * The field's value for a seed value; null where a $ value or a pick finds nothing.
	 */
	private Object convert(Object v, Class<?> type, Type generic, int line, Object request) {
		if (v instanceof Cmp) {
			return convert(((Cmp) v).value, type, generic, line, request);
		}
		if (v instanceof Ref) {
			Object asked = ask((Ref) v, request);
			if (asked == null || (asked instanceof Message && type.isInstance(asked))) {
				return asked;
			}
			return convert(seedValue(asked, line), type, generic, line, request);
		}
		if (v instanceof Pick) {
			Msg found = first(pick((Pick) v, request));
			return found == null ? null : convert(found, type, generic, line, request);
		}
		if (v instanceof Msg) {
			return build((Msg) v, type == Object.class ? null : type, request);
		}
		if (List.class.isAssignableFrom(type)) {
			if (!(v instanceof List)) {
				throw fail(line, "a list field takes [ ... ]");
			}
			Type arg = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : null;
			List<Object> list = new ArrayList<>();
			for (Object e : (List<?>) v) {
				for (Object one : e instanceof Pick ? pick((Pick) e, request) : List.of(e)) {
					Object value = arg instanceof Class ? convert(one, (Class<?>) arg, arg, line, request)
							: untyped(one, line, request);
					if (value != null) {
						list.add(value);
					}
				}
			}
			return list;
		}
		if (type == Integer.class || type == int.class) {
			return Integer.valueOf((int) number(v, line));
		}
		if (type == Long.class || type == long.class) {
			return Long.valueOf(number(v, line));
		}
		if ((type == String.class || type == ByteString.class) && v instanceof String) {
			return type == String.class ? v : ByteString.copyFromUtf8((String) v);
		}
		if ((type == Boolean.class || type == boolean.class) && v instanceof Boolean) {
			return v;
		}
		if (type.isEnum() && v instanceof Word) {
			for (Object constant : type.getEnumConstants()) {
				if (((Enum<?>) constant).name().equals(((Word) v).text)) {
					return constant;
				}
			}
			throw fail(line, type.getSimpleName() + " has no constant " + ((Word) v).text);
		}
		throw fail(line, v + " does not fit a field of type " + type.getSimpleName());
	}

	/** A $ value's field, of the request or ($^) of the request the rule's after reads. */
	private Object ask(Ref ref, Object request) {
		return ref.of(ref.after ? afterAsked : request);
	}

	private Object untyped(Object v, int line, Object request) {
		if (v instanceof Ref) {
			Object asked = ask((Ref) v, request);
			return asked == null || asked instanceof Message ? asked : untyped(seedValue(asked, line), line, request);
		}
		if (v instanceof Num) {
			Num n = (Num) v;
			return n.isLong ? (Object) Long.valueOf(n.value) : (Object) Integer.valueOf((int) n.value);
		}
		if (v instanceof Word && "now".equals(((Word) v).text)) {
			return Integer.valueOf((int) number(v, line));
		}
		if (v instanceof Msg) {
			return build((Msg) v, null, request);
		}
		if (v instanceof String || v instanceof Boolean) {
			return v;
		}
		throw fail(line, v + " cannot stand in a list with no element type");
	}

	/** A value of the request as the seed would write it. */
	private static Object seedValue(Object value, int line) {
		if (value instanceof Integer || value instanceof Long) {
			return new Num(((Number) value).longValue(), value instanceof Long);
		}
		if (value instanceof ByteString) {
			return ((ByteString) value).toStringUtf8();
		}
		if (value instanceof Enum) {
			return new Word(((Enum<?>) value).name());
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object e : (List<?>) value) {
				list.add(seedValue(e, line));
			}
			return list;
		}
		return value;
	}

	/**
	 * The records that a pick finds: those whose keys hold its values in their order; one list
	 * value finds each element's records, in the list's order.
	 */
	private List<Msg> pick(Pick pick, Object request) {
		List<Record> named = records.get(pick.name);
		if (named == null) {
			throw fail(pick.line, "no record " + pick.name);
		}
		List<Object> values = new ArrayList<>();
		for (Object key : pick.keys) {
			Object whole = key instanceof Whole ? ((Whole) key).value : null;
			Object value = whole != null ? whole : key;
			value = value instanceof Ref ? ask((Ref) value, request) : value;
			if (value == null || value instanceof Message) {
				return new ArrayList<>();
			}
			value = seedValue(value, pick.line);
			values.add(whole != null && value instanceof String ? new Whole(value) : value);
		}
		List<List<?>> asked = new ArrayList<>();
		if (values.size() == 1 && values.get(0) instanceof List) {
			for (Object one : (List<?>) values.get(0)) {
				asked.add(List.of(one));
			}
		} else {
			asked.add(values);
		}
		List<Msg> found = new ArrayList<>();
		for (List<?> keys : asked) {
			for (Record record : named) {
				if (holds(record.keys, keys)) {
					found.add(record.message);
				}
			}
		}
		return found;
	}

	/**
	 * Whether the record's keys hold these values in their order (a text key: any text it holds,
	 * or the whole text only).
	 */
	private static boolean holds(List<Object> keys, List<?> values) {
		int i = 0;
		for (Object key : keys) {
			Object v = i < values.size() ? values.get(i) : null;
			if (key instanceof Num && v instanceof Num ? ((Num) key).value == ((Num) v).value
					: key instanceof String && (v instanceof Whole ? key.equals(((Whole) v).value)
							: v instanceof String && ((String) key).contains((String) v))) {
				i++;
			}
		}
		return i == values.size();
	}

	private static Msg first(List<Msg> found) {
		return found.isEmpty() ? null : found.get(0);
	}

	private static long number(Object v, int line) {
		if (v instanceof Num) {
			return ((Num) v).value;
		}
		if (v instanceof Word && ((Word) v).text.matches("now(\\+\\d+)?")) {
			String text = ((Word) v).text;
			return System.currentTimeMillis() / 1000 + (text.length() > 3 ? Long.parseLong(text.substring(4)) : 0);
		}
		throw fail(line, v + " is not a number");
	}

	private static Class<?> protoClass(String name, int line) {
		try {
			Class<?> cls = Class.forName(PROTO_PACKAGE + name);
			if (!Message.class.isAssignableFrom(cls)) {
				throw fail(line, name + " is not a proto message");
			}
			return cls;
		} catch (ClassNotFoundException e) {
			throw fail(line, "no class " + PROTO_PACKAGE + name);
		}
	}

	private static Object newMessage(Class<?> cls, int line) {
		try {
			return cls.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw fail(line, "cannot create " + cls.getSimpleName() + ": " + e);
		}
	}

	private static Field field(Class<?> cls, String name, int line) {
		try {
			Field field = cls.getDeclaredField(name);
			if (!Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				return field;
			}
		} catch (NoSuchFieldException e) {
			// reported below
		}
		List<String> names = new ArrayList<>();
		for (Field f : cls.getDeclaredFields()) {
			if (!Modifier.isStatic(f.getModifiers())) {
				names.add(f.getName());
			}
		}
		throw fail(line, cls.getSimpleName() + " has no field " + name + "; its fields: " + names);
	}

	private static void set(Object message, String name, Object value) {
		set(message, field(message.getClass(), name, 0), value);
	}

	private static void set(Object message, Field field, Object value) {
		try {
			field.set(message, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object get(Field field, Object message) {
		try {
			return field.get(message);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static IllegalArgumentException fail(int line, String text) {
		return new IllegalArgumentException("seed line " + line + ": " + text);
	}

	private static final class Rule {
		final List<MessageType> types = new ArrayList<>();
		Msg when;
		MessageType afterType;
		Msg after;
		int times = -1;
		int delay;
		int used;
		/** A Msg, a Pick or null (empty). */
		Object body;
		Integer error;
		String errorText = "";
		/** if/unless: the pick, and whether the rule wants it to find a record. */
		Pick pickIf;
		boolean found;

	}

	/** A record of the world: its name, its keys (Num or String) and its message. */
	private static final class Record {
		final String name;
		final List<Object> keys = new ArrayList<>();
		Msg message;

		Record(String name) {
			this.name = name;
		}
	}

	/** $a.b: a field of the request. */
	private static final class Ref {
		final List<String> path = new ArrayList<>();
		/** For each step, null or the values that the elements of a list there hold. */
		final List<Msg> filters = new ArrayList<>();
		final int line;
		/** -$a: the field's negative. */
		boolean negative;
		/** $^a: a field of the request the rule's after reads. */
		boolean after;
		/** $a*N: the field times N; $a+N: plus N. */
		long factor = 1;
		long offset;

		Ref(int line) {
			this.line = line;
		}

		/**
		 * The field's value in the request, or null where the request (or a message on the way)
		 * lacks it; the field of a list is the list of its elements' fields.
		 */
		Object of(Object request) {
			Object value = of(request, 0);
			long times = negative ? -factor : factor;
			if (value instanceof Integer) {
				return Integer.valueOf((int) (times * (Integer) value + offset));
			}
			return value instanceof Long ? (Object) Long.valueOf(times * (Long) value + offset) : value;
		}

		private Object of(Object value, int step) {
			if (value == null || step == path.size()) {
				return value;
			}
			if (value instanceof List) {
				List<Object> list = new ArrayList<>();
				for (Object e : (List<?>) value) {
					Object v = of(e, step);
					if (v != null) {
						list.add(v);
					}
				}
				return list;
			}
			Object next = get(field(value.getClass(), path.get(step), line), value);
			if (filters.get(step) != null && next instanceof List) {
				List<Object> kept = new ArrayList<>();
				for (Object e : (List<?>) next) {
					if (holds(filters.get(step), e)) {
						kept.add(e);
					}
				}
				next = kept;
			}
			return of(next, step + 1);
		}

		/** Whether the element holds the filter's values (numbers, text). */
		private boolean holds(Msg filter, Object element) {
			for (Fld f : filter.fields) {
				Object v = seedValue(get(field(element.getClass(), f.name, f.line), element), f.line);
				if (!(v instanceof Num && f.value instanceof Num ? ((Num) v).value == ((Num) f.value).value
						: f.value.equals(v))) {
					return false;
				}
			}
			return true;
		}

		@Override
		public String toString() {
			return (negative ? "-$" : "$") + String.join(".", path) + (factor == 1 ? "" : "*" + factor) + (offset == 0 ? "" : "+" + offset);
		}
	}

	/** =VALUE in a pick: a text key that is the whole text, not one that holds it. */
	private static final class Whole {
		final Object value;

		Whole(Object value) {
			this.value = value;
		}
	}

	/** > VALUE, < VALUE: in a when, a number above or below the value. */
	private static final class Cmp {
		final boolean above;
		final Object value;

		Cmp(boolean above, Object value) {
			this.above = above;
			this.value = value;
		}
	}

	/** NAME[VALUE...]: the records of that name whose keys hold these values. */
	private static final class Pick {
		final String name;
		final List<Object> keys = new ArrayList<>();
		final int line;

		Pick(String name, int line) {
			this.name = name;
			this.line = line;
		}

		@Override
		public String toString() {
			return name + keys;
		}
	}

	/** A message in the seed: its class (or null) and its fields in order. */
	private static final class Msg {
		final String cls;
		final int line;
		final List<Fld> fields = new ArrayList<>();

		Msg(String cls, int line) {
			this.cls = cls;
			this.line = line;
		}
	}

	private static final class Fld {
		final String name;
		final Object value;
		final int line;

		Fld(String name, Object value, int line) {
			this.name = name;
			this.value = value;
			this.line = line;
		}
	}

	private static final class Num {
		final long value;
		final boolean isLong;

		Num(long value, boolean isLong) {
			this.value = value;
			this.isLong = isLong;
		}

		@Override
		public String toString() {
			return value + (isLong ? "L" : "");
		}
	}

	/** A bare word: an enum constant or now. */
	private static final class Word {
		final String text;

		Word(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	private static final class Parser {
		private final String s;
		private int pos;
		private int line = 1;
		/** The line of the last token read. */
		private int at;
		/** Whether the rule being read holds a $ value. */
		private boolean refs;

		Parser(String s) {
			this.s = s;
		}

		boolean more() {
			skip();
			return pos < s.length();
		}

		Rule rule() {
			refs = false;
			Rule rule = new Rule();
			do {
				rule.types.add(type());
			} while (peekWord() != null && peekWord().startsWith("MSG_"));
			while (true) {
				String option = peekWord();
				if ("when".equals(option)) {
					word();
					rule.when = message();
				} else if ("after".equals(option)) {
					word();
					rule.afterType = type();
					rule.after = message();
				} else if ("times".equals(option)) {
					word();
					rule.times = count();
				} else if ("if".equals(option) || "unless".equals(option)) {
					word();
					rule.found = "if".equals(option);
					Object pick = value();
					if (!(pick instanceof Pick)) {
						throw fail(at, option + " takes a pick, NAME[VALUE...]");
					}
					rule.pickIf = (Pick) pick;
				} else if ("delay".equals(option)) {
					word();
					rule.delay = count();
				} else if ("empty".equals(option)) {
					word();
					return rule;
				} else if ("error".equals(option)) {
					word();
					rule.error = count();
					if (more() && s.charAt(pos) == '"') {
						rule.errorText = string();
					}
					return rule;
				} else {
					rule.body = value();
					if (!(rule.body instanceof Pick || (rule.body instanceof Msg && ((Msg) rule.body).cls != null))) {
						throw fail(at, "a reply is CLASS { ... }, NAME[KEY], empty or error");
					}
					if (rule.when == null && refs) {
						throw fail(at, "a $ value reads the request as the class that the rule's when names");
					}
					return rule;
				}
			}
		}

		Record record() {
			word();
			Record record = new Record(word());
			while (true) {
				Object key = value();
				if (key instanceof Msg && ((Msg) key).cls != null) {
					record.message = (Msg) key;
					break;
				}
				if (!(key instanceof Num || key instanceof String)) {
					throw fail(at, "a record's keys (numbers or \"text\") are followed by its message");
				}
				record.keys.add(key);
			}
			if (record.keys.isEmpty()) {
				throw fail(at, "record " + record.name + " has no key");
			}
			return record;
		}

		private MessageType type() {
			String name = word();
			try {
				return MessageType.valueOf(name);
			} catch (IllegalArgumentException e) {
				throw fail(at, "no MessageType " + name);
			}
		}

		private Msg message() {
			String cls = word();
			int line = at;
			expect('{');
			return fields(cls, line);
		}

		/** The fields up to the closing brace, after the opening one. */
		private Msg fields(String cls, int line) {
			Msg m = new Msg(cls, line);
			while (!peek('}')) {
				String name = word();
				int fieldLine = at;
				if (peek('{')) {
					expect('{');
					m.fields.add(new Fld(name, fields(null, fieldLine), fieldLine));
				} else {
					expect(':');
					m.fields.add(new Fld(name, value(), fieldLine));
				}
			}
			expect('}');
			return m;
		}

		private Object value() {
			if (peek('[')) {
				expect('[');
				List<Object> list = new ArrayList<>();
				while (!peek(']')) {
					list.add(value());
				}
				expect(']');
				return list;
			}
			if (peek('{')) {
				expect('{');
				return fields(null, at);
			}
			if (s.charAt(pos) == '"') {
				return string();
			}
			if (s.charAt(pos) == '>' || s.charAt(pos) == '<') {
				boolean above = s.charAt(pos++) == '>';
				return new Cmp(above, value());
			}
			boolean negative = s.startsWith("-$", pos);
			if (negative || s.charAt(pos) == '$') {
				pos += negative ? 2 : 1;
				refs = true;
				Ref ref = new Ref(line);
				ref.negative = negative;
				ref.after = s.charAt(pos) == '^';
				pos += ref.after ? 1 : 0;
				while (true) {
					ref.path.add(word());
					boolean filter = pos < s.length() && s.charAt(pos) == '{';
					if (filter) {
						pos++;
					}
					ref.filters.add(filter ? fields(null, line) : null);
					if (pos >= s.length() || s.charAt(pos) != '.') {
						break;
					}
					pos++;
				}
				// a word takes a '+' in: $a+N and $a*N+M end in it
				String[] plus = ref.path.remove(ref.path.size() - 1).split("\\+", 2);
				ref.path.add(plus[0]);
				if (pos < s.length() && s.charAt(pos) == '*') {
					pos++;
					plus = word().split("\\+", 2);
					ref.factor = Long.parseLong(plus[0]);
				}
				ref.offset = plus.length > 1 ? Long.parseLong(plus[1]) : 0;
				return ref;
			}
			String w = word();
			if (peek('{')) {
				int line = at;
				expect('{');
				return fields(w, line);
			}
			if (peek('[')) {
				int line = at;
				expect('[');
				Pick pick = new Pick(w, line);
				while (!peek(']')) {
					boolean whole = s.charAt(pos) == '=';
					pos += whole ? 1 : 0;
					pick.keys.add(whole ? new Whole(value()) : value());
				}
				expect(']');
				return pick;
			}
			if (w.matches("-?\\d+L?")) {
				boolean isLong = w.endsWith("L");
				try {
					return new Num(Long.parseLong(isLong ? w.substring(0, w.length() - 1) : w), isLong);
				} catch (NumberFormatException e) {
					throw fail(at, "bad number " + w);
				}
			}
			if ("true".equals(w) || "false".equals(w)) {
				return Boolean.valueOf(w);
			}
			return new Word(w);
		}

		private int count() {
			String w = word();
			try {
				return Integer.parseInt(w);
			} catch (NumberFormatException e) {
				throw fail(at, "a number was expected, not " + w);
			}
		}

		private String string() {
			skip();
			at = line;
			StringBuilder b = new StringBuilder();
			for (pos++; pos < s.length() && s.charAt(pos) != '"'; pos++) {
				char c = s.charAt(pos);
				if (c == '\n') {
					throw fail(at, "a string ends on its line");
				}
				if (c == '\\' && pos + 1 < s.length()) {
					c = s.charAt(++pos) == 'n' ? '\n' : s.charAt(pos);
				}
				b.append(c);
			}
			if (pos >= s.length()) {
				throw fail(at, "unclosed string");
			}
			pos++;
			return b.toString();
		}

		private String word() {
			skip();
			at = line;
			int start = pos;
			while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || s.charAt(pos) == '_' || s.charAt(pos) == '-' || s.charAt(pos) == '+')) {
				pos++;
			}
			if (start == pos) {
				throw fail(at, pos < s.length() ? "unexpected '" + s.charAt(pos) + "'" : "unexpected end of the seed");
			}
			return s.substring(start, pos);
		}

		private String peekWord() {
			int p = pos;
			int l = line;
			String w = more() && Character.isLetter(s.charAt(pos)) ? word() : null;
			pos = p;
			line = l;
			return w;
		}

		private boolean peek(char c) {
			if (!more()) {
				throw fail(line, "unexpected end of the seed");
			}
			return s.charAt(pos) == c;
		}

		private void expect(char c) {
			if (!peek(c)) {
				throw fail(line, "'" + c + "' expected");
			}
			pos++;
			at = line;
		}

		private void skip() {
			while (pos < s.length()) {
				char c = s.charAt(pos);
				if (c == '#') {
					while (pos < s.length() && s.charAt(pos) != '\n') {
						pos++;
					}
				} else if (c == '\n') {
					line++;
					pos++;
				} else if (Character.isWhitespace(c) || c == ',') {
					pos++;
				} else {
					return;
				}
			}
		}
	}
}
