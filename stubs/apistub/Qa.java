/* Stands in for the app's API server: questions, answers, votes, rankings and ShowTime videos. */
package apistub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import apistub.ApiServer.Req;

import static apistub.ApiServer.bad;
import static apistub.Market.item;
import static apistub.Market.nonZero;
import static apistub.Market.own;
import static apistub.Store.arr;
import static apistub.Store.el;
import static apistub.Store.find;
import static apistub.Store.id;
import static apistub.Store.n;
import static apistub.Store.newest;
import static apistub.Store.o;
import static apistub.Store.ops;
import static apistub.Store.page;
import static apistub.Store.s;
import static apistub.Store.strs;
import static apistub.Store.with;

/**
 * Serves questions, answers, votes, answer rankings and ShowTime videos from the in-memory Store,
 * reusing Market's item, own and fill for lookup, ownership checks and storing sent fields.
 * Answers point to their question by question_id, and deleting a question also drops its answers.
 * Follows, agrees, opposes and likes are marks kept by the Store. The vote handler first clears
 * the caller's marks on the answer and then adds the new one unless it repeats the current vote,
 * so sending the same type again withdraws it. gods ranks users by the marks their items received,
 * counted either over all time or since a timestamp seven days back.
 */
final class Qa {
    static void routes(ApiServer s, Store db) {
        JsonObject seed = db.seed;
        s.on("GET cache/fields", r -> o("fields", seed.get("fields")));
        s.on("GET questions", r -> {
            String f = r.s("field_id");
            List<JsonObject> l = newest(db.questions.stream().filter(q -> r.s("is_recommend").equals("1") || !nonZero(f) || s(q, "field_id").equals(f)));
            if (r.s("is_recommend").equals("1"))
                l.sort(Comparator.comparingLong((JsonObject q) -> answersOf(db, id(q)).size() * 1000L + n(q, "view_count")).reversed());
            return o("gods", el(gods(db, "agree", "answers", false).stream().limit(5).collect(Collectors.toList())),
                    "questions", el(cards(db, page(l, r.page()))));
        });
        s.on("POST questions", r -> {
            validQuestion(r);
            JsonObject q = db.add(db.questions, Market.fill(new JsonObject(), r.me(), r.json));
            return o("question", o("id", id(q), "title", s(q, "title")));
        });
        s.on("PUT questions/*", r -> {
            validQuestion(r);
            JsonObject q = Market.fill(own(db, db.questions, r), r.user, r.json);
            return o("question", o("id", id(q), "title", s(q, "title")), "message", "编辑成功");
        });
        s.on("GET questions/*/edit", r -> {
            JsonObject q = own(db, db.questions, r);
            return o("question", o("id", id(q), "title", s(q, "title"), "content", s(q, "content"), "field", field(db, q),
                    "images", db.media(arr(q, "images")), "video_url", db.media(s(q, "video_url")), "video_cover", db.cover(q)));
        });
        s.on("DELETE questions/*", r -> {
            JsonObject q = own(db, db.questions, r);
            db.questions.remove(q);
            db.answers.removeIf(a -> s(a, "question_id").equals(id(q)));
            return o("message", "删除成功");
        });
        s.on("GET questions/*", r -> {
            JsonObject q = item(db.questions, r.arg(0)), v = r.user;
            q.addProperty("view_count", n(q, "view_count") + 1);
            String id = id(q);
            JsonObject mine = answersOf(db, id).stream().filter(a -> db.mine(a, v)).findFirst().orElse(null);
            return o("question", o("id", id, "title", s(q, "title"), "content", s(q, "content"), "field", field(db, q),
                    "view_count", n(q, "view_count"), "follow_count", db.count("follow", "questions", id),
                    "follow_status", db.has("follow", "questions", id, v) ? 1 : 0, "answer_count", answersOf(db, id).size(),
                    "images", db.media(arr(q, "images")), "video_url", db.media(s(q, "video_url")), "video_cover", db.cover(q),
                    "played_sec", n(q, "played_sec"), "my_answer_id", mine == null ? "" : id(mine), "is_share", true,
                    "share", db.shareInfo("questions", q, s(q, "title"), s(q, "content"), db.cover(q)), "operations", db.mine(q, v) ? ops(2, 7) : ops(5),
                    "user", db.userS(db.owner(q))), "is_operation", 0);
        });
        s.on("GET questions/*/answers", r -> {
            List<JsonObject> l = answersOf(db, id(item(db.questions, r.arg(0))));
            if (!r.s("sort").equals("-created_at")) l.sort(Comparator.comparingLong((JsonObject a) -> db.count("agree", "answers", id(a))).reversed());
            return o("answers", el(page(l, r.page()).stream().map(a -> answer(db, a, r.user)).collect(Collectors.toList())));
        });
        s.on("POST questions/*/follow", r -> {
            boolean on = db.toggle("follow", "questions", id(item(db.questions, r.arg(0))), id(r.me()));
            return o("follow_status", on ? 1 : 0, "message", on ? "关注成功" : "已取消关注");
        });
        s.on("GET search/questions", r -> o("questions", el(cards(db, page(matching(db, r.s("keyword")), r.page())))));

        s.on("POST answers", r -> {
            JsonObject me = r.me(), q = item(db.questions, r.need("question_id", "问题不存在"));
            validAnswer(r);
            if (answersOf(db, id(q)).stream().anyMatch(a -> db.mine(a, me))) throw bad("你已经回答过这个问题");
            JsonObject a = db.add(db.answers, Market.fill(new JsonObject(), me, r.json));
            db.notify(s(q, "user_id"), me, "remind", o("type", 3, "title", s(me, "nickname") + "回答了你的问题", "content", s(q, "title"),
                    "cover_url", "", "redirect", db.redirect("answers", a)));
            return o("answer", o("id", id(a)), "message", "发布成功");
        });
        s.on("GET answers/*/edit", r -> {
            JsonObject a = own(db, db.answers, r);
            return o("answer", o("id", id(a), "content", s(a, "content"), "images", db.media(arr(a, "images")),
                    "video_url", db.media(s(a, "video_url")), "video_cover", db.cover(a)));
        });
        s.on("PUT answers/*", r -> {
            validAnswer(r);
            JsonObject a = own(db, db.answers, r);
            r.json.remove("question_id");
            Market.fill(a, r.user, r.json);
            return o("answer", o("id", id(a)), "message", "编辑成功");
        });
        s.on("DELETE answers/*", r -> {
            db.answers.remove(own(db, db.answers, r));
            return o("message", "删除成功");
        });
        s.on("GET answers/*", r -> {
            JsonObject a = item(db.answers, r.arg(0)), v = r.user, q = find(db.questions, s(a, "question_id"));
            a.addProperty("view_count", n(a, "view_count") + 1);
            return o("answer", with(answer(db, a, v), "created_at", s(a, "created_at"), "played_sec", n(a, "played_sec"),
                    "is_answer", answersOf(db, id(q)).stream().anyMatch(b -> db.mine(b, v)) ? 1 : 0, "is_share", true,
                    "share", db.shareInfo("answers", a, s(q, "title"), s(a, "content"), db.cover(a)), "operations", db.mine(a, v) ? ops(2, 7) : ops(5),
                    "question", o("id", id(q), "title", s(q, "title"), "answer_count", answersOf(db, id(q)).size())));
        });
        s.on("GET answers/*/comments", r -> o("comments", el(db.comments("answers", id(item(db.answers, r.arg(0))), r.page(), r.user))));
        s.on("POST answers/*/operations", r -> {
            JsonObject me = r.me(), a = item(db.answers, r.arg(0));
            int type = r.i("type", 0), cur = vote(db, a, me);
            if (type != 1 && type != 2) throw bad("操作类型有误");
            db.marks.removeIf(m -> s(m, "type").equals("answers") && s(m, "target").equals(id(a)) && db.mine(m, me));
            if (cur != type) db.put(type == 1 ? "agree" : "oppose", "answers", id(a), id(me));
            if (cur != type && type == 1) db.notify(s(a, "user_id"), me, "remind", o("type", 4, "title", s(me, "nickname") + "赞同了你的回答",
                    "content", s(a, "content"), "cover_url", "", "redirect", db.redirect("answers", a)));
            return o("is_operation", cur == type ? 0 : type, "agree_count", db.count("agree", "answers", id(a)),
                    "oppose_count", db.count("oppose", "answers", id(a)));
        });
        s.on("GET answers/gods", r -> {
            List<JsonObject> l = gods(db, "agree", "answers", r.s("type").equals("1"));
            JsonObject my = r.user == null ? null : l.stream().filter(g -> s(g.getAsJsonObject("user"), "id").equals(id(r.user))).findFirst()
                    .map(g -> o("place", n(g, "place"), "agree_count", n(g, "agree_count"))).orElse(o("place", 0, "agree_count", 0));
            return o("ranking", seed.get("answer_ranking"), "my", my, "gods", el(page(l, r.page())));
        });
        s.on("GET users/my_questions", r -> {
            JsonObject me = r.me();
            return o("questions", el(cards(db, page(newest(db.questions.stream().filter(q -> db.mine(q, me))), r.page()))));
        });
        s.on("GET users/follow_questions", r -> o("questions", el(cards(db, page(db.marksBy("follow", "questions", id(r.me())).stream()
                .map(m -> find(db.questions, s(m, "target"))).filter(q -> q != null).collect(Collectors.toList()), r.page())))));
        s.on("GET users/my_answers", r -> {
            JsonObject me = r.me();
            return o("answers", el(page(newest(db.answers.stream().filter(a -> db.mine(a, me))), r.page()).stream().map(a -> {
                JsonObject q = find(db.questions, s(a, "question_id"));
                return o("id", id(a), "content", s(a, "content"), "images", db.media(arr(a, "images")), "video_url", db.media(s(a, "video_url")),
                        "video_cover", db.cover(a), "agree_count", db.count("agree", "answers", id(a)), "view_count", n(a, "view_count"),
                        "question", o("id", id(q), "title", s(q, "title")));
            }).collect(Collectors.toList())));
        });

        s.on("GET showtimes", r -> {
            List<String> seen = strs(r.list("views"));
            List<JsonObject> l = newest(db.showtimes.stream());
            return o("show", el(page(l, r.page()).stream().filter(x -> !seen.contains(id(x))).map(x -> show(db, x, r.user)).collect(Collectors.toList())),
                    "ranks", o("background", db.media(s(seed, "showtime_background")), "user", el(gods(db, "like", "showtimes", false).stream()
                            .limit(5).map(g -> g.get("user")).collect(Collectors.toList()))));
        });
        s.on("POST showtimes", r -> {
            r.need("video_url", "请上传视频");
            db.add(db.showtimes, Market.fill(new JsonObject(), r.me(), r.json.size() > 0 ? r.json : o("content", r.s("content"),
                    "cover_url", r.s("cover_url"), "video_url", r.s("video_url"))));
            return o("message", "发布成功");
        });
        s.on("GET showtimes/*", r -> {
            JsonObject x = item(db.showtimes, r.arg(0));
            x.addProperty("view_count", n(x, "view_count") + 1);
            List<JsonObject> one = new ArrayList<>();
            one.add(show(db, x, r.user));
            return o("show", el(one));
        });
        s.on("DELETE showtimes/*", r -> {
            db.showtimes.remove(own(db, db.showtimes, r));
            return o("message", "删除成功");
        });
        s.on("PATCH showtimes/*/like", r -> {
            JsonObject x = item(db.showtimes, r.arg(0));
            boolean on = db.toggle("like", "showtimes", id(x), id(r.me()));
            return o("is_like", on, "like_count", db.count("like", "showtimes", id(x)));
        });
        s.on("GET showtimes/*/comments", r -> {
            String id = id(item(db.showtimes, r.arg(0)));
            return o("comments", el(db.comments("showtimes", id, r.page(), r.user)), "comment_count", db.commentCount("showtimes", id));
        });
        s.on("GET showtimes/gods", r -> o("ranking", seed.get("showtime_ranking"),
                "gods", el(page(gods(db, "like", "showtimes", r.s("type").equals("1")), r.page()))));
        s.on("GET user/*/showtimes", r -> {
            JsonObject u = Social.person(db, r.arg(0));
            return o("showtimes", el(page(newest(db.showtimes.stream().filter(x -> db.mine(x, u))), r.page()).stream()
                    .map(x -> show(db, x, r.user)).collect(Collectors.toList())));
        });
    }

    static void validQuestion(Req r) {
        r.need("title", "请输入问题标题");
        r.need("field_id", "请选择问题分类");
    }

    static void validAnswer(Req r) {
        if (r.s("content").isEmpty() && r.list("images").size() == 0 && r.s("video_url").isEmpty()) throw bad("请输入回答内容");
    }

    static List<JsonObject> answersOf(Store db, String qid) {
        return newest(db.answers.stream().filter(a -> s(a, "question_id").equals(qid)));
    }

    static List<JsonObject> matching(Store db, String k) {
        return newest(db.questions.stream().filter(q -> (s(q, "title") + s(q, "content")).contains(k)));
    }

    static JsonObject field(Store db, JsonObject q) {
        JsonObject f = db.seedItem("fields", s(q, "field_id"));
        return o("id", s(q, "field_id"), "name", s(f, "name"));
    }

    static List<JsonObject> cards(Store db, List<JsonObject> qs) {
        return qs.stream().map(q -> {
            List<JsonObject> l = answersOf(db, id(q));
            JsonObject best = l.stream().max(Comparator.comparingLong((JsonObject a) -> db.count("agree", "answers", id(a)))).orElse(null);
            return o("id", id(q), "title", s(q, "title"), "answer_count", l.size(), "view_count", n(q, "view_count"), "field", field(db, q),
                    "best_answer", best == null ? null : o("id", id(best), "content", s(best, "content"), "images", db.media(arr(best, "images")),
                            "video_url", db.media(s(best, "video_url")), "video_cover", db.cover(best), "user", db.userS(db.owner(best))));
        }).collect(Collectors.toList());
    }

    static int vote(Store db, JsonObject a, JsonObject v) {
        return db.has("agree", "answers", id(a), v) ? 1 : db.has("oppose", "answers", id(a), v) ? 2 : 0;
    }

    static JsonObject answer(Store db, JsonObject a, JsonObject v) {
        String id = id(a);
        return o("id", id, "content", s(a, "content"), "images", db.media(arr(a, "images")), "video_url", db.media(s(a, "video_url")),
                "video_cover", db.cover(a), "agree_count", db.count("agree", "answers", id), "oppose_count", db.count("oppose", "answers", id),
                "comment_count", db.commentCount("answers", id), "view_count", n(a, "view_count"), "is_operation", vote(db, a, v),
                "user", db.userS(db.owner(a)));
    }

    /** Users ranked by the marks of one kind their items received (agrees on answers, likes on showtimes), all time or this week. */
    static List<JsonObject> gods(Store db, String kind, String table, boolean weekly) {
        String since = weekly ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7 * 86400000L)) : "";
        List<JsonObject> l = db.users.stream().filter(u -> db.received(kind, table, id(u), since) > 0)
                .sorted(Comparator.comparingLong((JsonObject u) -> db.received(kind, table, id(u), since)).reversed()).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : l)
            out.add(o("user", db.userS(u), "answer_count", Social.count(db.answers, id(u)), "agree_count", db.received("agree", "answers", id(u), since),
                    "showtime_count", Social.count(db.showtimes, id(u)), "like_count", db.received("like", "showtimes", id(u), since), "place", out.size() + 1));
        return out;
    }

    static JsonObject show(Store db, JsonObject x, JsonObject v) {
        String id = id(x);
        return o("id", id, "preview", db.cover(x), "cover_url", db.cover(x), "video_url", db.media(s(x, "video_url")), "content", s(x, "content"),
                "view_count", n(x, "view_count"), "like_count", db.count("like", "showtimes", id), "comment_count", db.commentCount("showtimes", id),
                "is_like", db.has("like", "showtimes", id, v), "is_self", db.mine(x, v), "created_at", s(x, "created_at"),
                "is_share", true, "share", db.shareInfo("showtimes", x, s(x, "content"), s(x, "content"), db.cover(x)),
                "operations", db.mine(x, v) ? ops(7) : ops(5), "user", db.userS(db.owner(x)));
    }
}
