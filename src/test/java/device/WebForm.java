package device;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web view's part, shared by the start command and the tests: Robolectric's WebView loads no
 * page, so the page the app asked it to show is read here, its form filled in and sent as a user
 * does, and the page's loads and its redirect are told to the app's web view client.
 */
public final class WebForm {
  private WebForm() {}

  /** Fills the form of the page the web view shows with the fields, sends it, and says what the page did. */
  public static String submit(WebView view, Map<String, String> fields) throws IOException {
    String url = shadowOf(view).getLastLoadedUrl();
    if (url == null) throw new AssertionError("the web view was asked to show no page");
    WebViewClient client = shadowOf(view).getWebViewClient();
    String page = read((HttpURLConnection) new URL(url).openConnection());
    loaded(view, client, url);
    Matcher form = Pattern.compile("<form([^>]*)>(.*?)</form>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE).matcher(page);
    if (!form.find()) throw new AssertionError("the page " + url + " has no form");
    List<String> names = new ArrayList<>();
    Matcher input = Pattern.compile("<input[^>]*\\sname=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(form.group(2));
    while (input.find()) names.add(input.group(1));
    for (String f : fields.keySet()) {
      if (!names.contains(f)) throw new AssertionError("the page's form has no field " + f + " (it has " + names + ")");
    }
    StringBuilder body = new StringBuilder();
    for (String n : names) {
      body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(n, StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(fields.getOrDefault(n, ""), StandardCharsets.UTF_8));
    }
    String action = URI.create(url).resolve(attribute(form.group(1), "action", "")).toString();
    boolean post = attribute(form.group(1), "method", "get").equalsIgnoreCase("post");
    HttpURLConnection sent = (HttpURLConnection) new URL(post ? action : action + "?" + body).openConnection();
    sent.setInstanceFollowRedirects(false);
    if (post) {
      sent.setRequestMethod("POST");
      sent.setDoOutput(true);
      sent.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      sent.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
    String location = sent.getHeaderField("Location");
    if (sent.getResponseCode() / 100 == 3 && location != null) {
      String next = URI.create(action).resolve(location).toString();
      client.onPageStarted(view, next, null); // the web view follows the redirect
      return "(the form was sent; the page goes on to " + next + ")";
    }
    int code = sent.getResponseCode();
    String answer = read(sent);
    loaded(view, client, action);
    return "(the form was sent: " + code + ", the page reads \"" + answer.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim() + "\")";
  }

  private static void loaded(WebView view, WebViewClient client, String url) {
    client.onPageStarted(view, url, null);
    client.onPageFinished(view, url);
  }

  private static String attribute(String tag, String name, String otherwise) {
    Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(tag);
    return m.find() ? m.group(1) : otherwise;
  }

  private static String read(HttpURLConnection c) throws IOException {
    InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
    if (in == null) return "";
    try (InputStream i = in) {
      return new String(i.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
