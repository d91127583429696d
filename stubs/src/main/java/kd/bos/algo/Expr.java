// Stand-in for the platform's kd.bos.algo: parses and evaluates the expressions that DataSet and the
// query helpers are given (field names, number and string literals, null, to_date(x, fmt),
// case when ... then ... else ... end, comparisons, and, or, parentheses).
package kd.bos.algo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Expr {
    /** Gives the value of a field name (or a dotted path) of the current row. */
    public interface Resolver {
        Object get(String name);
    }

    private interface Node {
        Object eval(Resolver r);
    }

    private static final Pattern TOKEN = Pattern.compile(
            "\\s*('(?:[^']|'')*'|\\d+(?:\\.\\d+)?|[A-Za-z_][\\w.]*|<>|!=|>=|<=|[=<>(),])");
    private static final Pattern ALIAS = Pattern.compile("(?is)(.*?\\S)\\s+(?:as\\s+)?([A-Za-z_]\\w*)");

    private final List<String> toks = new ArrayList<>();
    private int pos;
    private final Node root;
    private final String field;

    private Expr(String text) {
        Matcher m = TOKEN.matcher(text);
        int end = 0;
        while (m.find() && m.start() == end) {
            toks.add(m.group(1));
            end = m.end();
        }
        if (text.substring(end).trim().length() > 0) {
            throw new IllegalArgumentException("cannot parse expression: " + text);
        }
        root = or();
        if (pos != toks.size()) {
            throw new IllegalArgumentException("unexpected '" + toks.get(pos) + "' in: " + text);
        }
        field = toks.size() == 1 && Character.isLetter(toks.get(0).charAt(0)) && !isWord(toks.get(0), "null") ? toks.get(0) : null;
    }

    public static Expr parse(String text) {
        return new Expr(text);
    }

    public Object eval(Resolver r) {
        return root.eval(r);
    }

    /** The field name when the expression is a bare field, otherwise null. */
    public String fieldName() {
        return field;
    }

    /** Splits a select item into {expression, name}: "expr as name", "expr name" or a bare field. */
    public static String[] splitAlias(String item) {
        String s = item.trim();
        Matcher m = ALIAS.matcher(s);
        if (m.matches() && depthAtEnd(m.group(1)) == 0 && !isWord(m.group(2), "end")) {
            return new String[]{m.group(1).trim(), m.group(2)};
        }
        return new String[]{s, s};
    }

    /** Splits a comma-separated select list, ignoring commas inside quotes and parentheses. */
    public static List<String> splitList(String list) {
        List<String> items = new ArrayList<>();
        int depth = 0, start = 0;
        boolean quoted = false;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '\'') quoted = !quoted;
            else if (!quoted && c == '(') depth++;
            else if (!quoted && c == ')') depth--;
            else if (!quoted && depth == 0 && c == ',') {
                items.add(list.substring(start, i).trim());
                start = i + 1;
            }
        }
        items.add(list.substring(start).trim());
        return items;
    }

    private static int depthAtEnd(String s) {
        int depth = 0;
        boolean quoted = false;
        for (char c : s.toCharArray()) {
            if (c == '\'') quoted = !quoted;
            else if (!quoted && c == '(') depth++;
            else if (!quoted && c == ')') depth--;
        }
        return quoted ? 1 : depth;
    }

    private static boolean isWord(String tok, String word) {
        return tok != null && tok.trim().equalsIgnoreCase(word);
    }

    private String peek() {
        return pos < toks.size() ? toks.get(pos) : null;
    }

    private boolean accept(String word) {
        if (isWord(peek(), word)) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(String word) {
        if (!accept(word)) {
            throw new IllegalArgumentException("expected '" + word + "' but found '" + peek() + "'");
        }
    }

    private Node or() {
        Node left = and();
        while (accept("or")) {
            Node a = left, b = and();
            left = r -> truthy(a.eval(r)) || truthy(b.eval(r));
        }
        return left;
    }

    private Node and() {
        Node left = comparison();
        while (accept("and")) {
            Node a = left, b = comparison();
            left = r -> truthy(a.eval(r)) && truthy(b.eval(r));
        }
        return left;
    }

    private Node comparison() {
        Node left = primary();
        String op = peek();
        if (op != null && op.matches("=|<>|!=|>|>=|<|<=")) {
            pos++;
            Node right = primary();
            return r -> test(left.eval(r), op, right.eval(r));
        }
        return left;
    }

    private Node primary() {
        String t = peek();
        if (t == null) {
            throw new IllegalArgumentException("expression ends too early");
        }
        pos++;
        if (t.equals("(")) {
            Node n = or();
            expect(")");
            return n;
        }
        if (t.startsWith("'")) {
            String s = t.substring(1, t.length() - 1).replace("''", "'");
            return r -> s;
        }
        if (Character.isDigit(t.charAt(0))) {
            Object num = t.contains(".") ? new BigDecimal(t) : narrow(Long.parseLong(t));
            return r -> num;
        }
        if (isWord(t, "null")) {
            return r -> null;
        }
        if (isWord(t, "case")) {
            return caseWhen();
        }
        if ("(".equals(peek())) {
            return function(t);
        }
        return r -> r.get(t);
    }

    private Node caseWhen() {
        List<Node[]> branches = new ArrayList<>();
        while (accept("when")) {
            Node cond = or();
            expect("then");
            branches.add(new Node[]{cond, or()});
        }
        Node otherwise = accept("else") ? or() : r -> null;
        expect("end");
        return r -> {
            for (Node[] b : branches) {
                if (truthy(b[0].eval(r))) {
                    return b[1].eval(r);
                }
            }
            return otherwise.eval(r);
        };
    }

    private Node function(String name) {
        expect("(");
        List<Node> args = new ArrayList<>();
        if (!accept(")")) {
            do {
                args.add(or());
            } while (accept(","));
            expect(")");
        }
        if (isWord(name, "to_date") && args.size() == 2) {
            Node value = args.get(0), format = args.get(1);
            return r -> toDate(value.eval(r), (String) format.eval(r));
        }
        // Only to_date with two arguments is known here, and any other function throws. The
        // platform's expression language offers many more functions.
        throw new IllegalArgumentException("unknown function " + name + "/" + args.size());
    }

    private static Object narrow(long v) {
        return v == (int) v ? (Object) (int) v : (Object) v;
    }

    private static Date toDate(Object value, String format) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            return sdf.parse(value instanceof Date ? sdf.format((Date) value) : value.toString());
        } catch (ParseException e) {
            throw new IllegalArgumentException("to_date cannot read '" + value + "' as " + format, e);
        }
    }

    private static boolean truthy(Object v) {
        return Boolean.TRUE.equals(v);
    }

    private static boolean test(Object a, String op, Object b) {
        if (a == null || b == null) {
            return "=".equals(op) ? a == b : (op.equals("<>") || op.equals("!=")) && a != b;
        }
        switch (op) {
            case "=":
                return equal(a, b);
            case "<>":
            case "!=":
                return !equal(a, b);
            default:
                int c = compare(a, b);
                return op.equals(">") ? c > 0 : op.equals(">=") ? c >= 0 : op.equals("<") ? c < 0 : c <= 0;
        }
    }

    /** Equality as the platform compares values: numbers by value, booleans against "1"/"0"/"true"/"false". */
    public static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof Boolean && b instanceof String) {
            return a.equals("1".equals(b) || "true".equalsIgnoreCase((String) b));
        }
        if (b instanceof Boolean && a instanceof String) {
            return equal(b, a);
        }
        if (a instanceof Number || b instanceof Number) {
            return a.toString().equals(b.toString());
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    /** A value usable as a grouping or join key: numbers by value, dates by instant. */
    public static Object key(Object v) {
        if (v instanceof Number) {
            BigDecimal d = new BigDecimal(v.toString());
            return d.signum() == 0 ? BigDecimal.ZERO : d.stripTrailingZeros();
        }
        return v instanceof Date ? (Object) ((Date) v).getTime() : v;
    }
}
