/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the shared endpoints -
 * file upload and the GET that serves uploads back, the version check the start and "about"
 * screens call, the base-URL config the splash reads, and the agreement pages the register screen
 * links to.
 */
package stubserver;

import stubserver.BackendServer.Part;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class CommonEndpoints {

    private CommonEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("api/common/upload", CommonEndpoints::upload);
        server.routePrefix("uploads/", CommonEndpoints::download);
        server.route("api/index/banben", CommonEndpoints::version);
        server.route("dispatchfile/raw/master/main.json", CommonEndpoints::baseUrlConfig);
        server.route("Useragreement.html", r -> page(r, "1"));
        server.route("PrivacyPolicy.html", r -> page(r, "2"));
        server.routePrefix("agreement/", CommonEndpoints::agreementText);
    }

    /** Multipart "file" part -> {url: "uploads/...", fullurl: "https://127.0.0.1:PORT/uploads/..."}. */
    private static Reply upload(Request r) {
        BackendStore.User user = r.user();
        Part part = r.file("file");
        if (part == null) {
            part = r.file(null);
        }
        if (part == null || part.bytes.length == 0) {
            return Reply.fail("请选择要上传的文件");
        }
        BackendStore.Upload upload = r.store().saveUpload(part.fileName, part.contentType, part.bytes, user.id);
        return Reply.ok("上传成功", BackendServer.obj(
                "url", upload.url,
                "fullurl", r.server().baseUrl() + upload.url));
    }

    private static Reply download(Request r) {
        BackendStore.Upload upload = r.store().upload(r.path);
        return upload == null ? Reply.notFound() : Reply.raw(upload.contentType, upload.bytes);
    }

    /** VersionResult: android_version, android_url, android_switch ("1" = forced), auditMode. */
    private static Reply version(Request r) {
        BackendStore s = r.store();
        return Reply.ok(BackendServer.obj(
                "android_version", s.androidVersion,
                "android_url", s.androidUrl,
                "android_switch", s.androidSwitch,
                "auditMode", false));
    }

    /** BaseUrlBean: this server is the one API, image and web address. */
    private static Reply baseUrlConfig(Request r) {
        String base = r.server().baseUrl();
        return Reply.ok(BackendServer.obj(
                "baseUrlList", List.of(base),
                "baseUrlImg", base,
                "baseWebUrl", base));
    }

    private static Reply page(Request r, String type) {
        BackendStore.Text text = r.store().text(type);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text.title
                + "</title></head><body>" + text.content + "</body></html>";
        return Reply.raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** GET agreement/<type>.txt: the agreement as plain text. */
    private static Reply agreementText(Request r) {
        String name = r.path.substring("agreement/".length());
        if (name.endsWith(".txt")) {
            name = name.substring(0, name.length() - 4);
        }
        BackendStore.Text text = r.store().text(name);
        if (text == null) {
            return Reply.notFound();
        }
        String plain = text.content.replaceAll("</(h3|p)>", "\n").replaceAll("<[^>]+>", "");
        return Reply.raw("text/plain; charset=utf-8", plain.getBytes(StandardCharsets.UTF_8));
    }
}
