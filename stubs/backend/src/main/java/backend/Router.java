// Stand-in for the app's backend: the route table, mapping method + path template to a handler.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Router {

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final String template;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.template = template;
            this.handler = handler;
            // "{name}" matches one path segment and binds it.
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{([^}/]+)}").matcher(template);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route; the template is the Retrofit path with a leading "/", e.g. "/v1/account". */
    void add(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    /** The reply of the first matching route that answers, or null when none does. */
    Reply dispatch(Call call) {
        for (Route r : routes) {
            if (!r.method.equals(call.method)) continue;
            Matcher m = r.pattern.matcher(call.path);
            if (!m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) call.params.put(r.names.get(i), m.group(i + 1));
            Reply reply = r.handler.handle(call);
            if (reply != null) return reply; // null: not this route's request, a later route may answer it
        }
        return null;
    }

    /** "METHOD /template" of every route, for the report and the self-check. */
    List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) out.add(r.method + " " + r.template);
        return out;
    }
}
