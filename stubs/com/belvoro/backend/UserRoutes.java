/*
 * Stand-in for the teacher-account half of the app's backend: login and registration with SMS codes,
 * passwords, home page, real-name check, wallet, withdraw accounts and withdrawals, the excellent-teacher
 * application, feedback, the app update and uploads. State lives in memory, loaded from seed-users.json.
 */
package com.belvoro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class UserRoutes {

    /** A teacher; the field names are the seed's keys. */
    static class Teacher {
        String userId, mobile, password, imName, name = "", img = "", teachAge = "", school = "", introduce = "";
        String withdrawPassword, describes = "", apply_data = "";
        /** isRealSign: 0 none, 1 approved, 2 rejected, 3 under review; excellent_audit: 0 none, 2 applied. */
        int sex, isRealSign, isComplete, excellent_audit;
        /** What the level and the excellent-teacher conditions (C10019..C10022, in that order) measure. */
        int classHours, groupHours, goodRate, renewRate;
        boolean isExcellent;
        double money, freezeMoney;
        List<Bill> bills = new ArrayList<>();
        Auth auth;
        List<Named> coursesTypeList = new ArrayList<>();
        transient boolean mayReset;
    }

    /** A subject of the real-name data (CourseInfoBean). */
    static class Named {
        int id;
        String name;
    }

    /** One line of the capital detail list, in the app's keys. */
    static class Bill {
        int consume_type, f_type;
        long create_time;
        double price;
    }

    /** A withdraw account, in the keys of CashAccountBaseInfoBean. */
    static class Account {
        String id, teacherId, personName, accountNo, userMoblie;
        int withdrawType;
    }

    /** The last real-name submission, in the keys of AuthenticationBaseInformationBean. */
    static class Auth {
        int id, sex, dictionary_school_area_id, job_type, card_type, is_real_sign;
        String name, birthday, organization_id, org_name, courses_type_id, typical_course, typical_password,
                card_no, card_img, school_record_img, rejectReason = "", selectRegion, cityId;
        boolean is_coach;
    }

    interface Mine {
        Object handle(Teacher t, Map<String, String> p) throws Exception;
    }

    private static final String T = "/findteacher/teacherPort/", U = "/findteacher/user/",
            W = "/findteacher/teacher/withdraw/", P = "/findteacher/teacher/password/";
    private final Backend b;
    private final JsonObject seed;
    private final Map<String, Teacher> teachers = new LinkedHashMap<>();
    private final Map<String, Teacher> tokens = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextAccount = 1;

    private UserRoutes(Backend b) throws IOException {
        this.b = b;
        seed = b.seed("seed-users.json");
        List<Teacher> list = b.gson.fromJson(seed.get("teachers"), new TypeToken<List<Teacher>>() { }.getType());
        for (Teacher t : list) {
            teachers.put(t.userId, t);
            for (String img : t.auth == null ? new String[0] : (t.auth.card_img + "," + t.auth.school_record_img).split(",")) {
                b.storedFiles.put(img, badge(img.hashCode()));
            }
        }
        for (Account a : b.gson.fromJson(seed.get("withdrawAccounts"), Account[].class)) {
            accounts.put(a.id, a);
        }
    }

    static void register(Backend b) throws IOException {
        new UserRoutes(b).routes();
    }

    private void routes() throws IOException {
        b.add(T + "pwLogin", (p, f) -> {
            Teacher t = byMobile(p.get("mobile"));
            return t == null || !t.password.equals(p.get("password")) ? Backend.fail("账号或密码错误") : login(t);
        });
        b.add(T + "codeLogin", (p, f) -> {
            Teacher t = byMobile(p.get("mobile"));
            return t == null ? Backend.fail("该手机号未注册")
                    : b.checkCode(t.mobile, "5", p.get("code")) ? login(t) : Backend.fail("验证码错误");
        });
        // codeType 1 register, 2 bind a withdraw account, 3 withdraw password, 4 find password, 5 login
        b.add(U + "getVercode", (p, f) -> {
            String phone = p.get("telephone").trim(), type = p.get("codeType");
            boolean known = byMobile(phone) != null;
            if (known == "1".equals(type)) { // registering needs a new phone, the rest a known one
                return Backend.fail(known ? "该手机号已注册" : "该手机号未注册");
            }
            b.sendCode(phone, type);
            return Backend.answer(0, "验证码已发送", null);
        });
        b.add(T + "tRegister", (p, f) -> {
            String phone = p.get("mobile").trim();
            if (byMobile(phone) != null) {
                return Backend.fail("该手机号已注册");
            }
            if (!p.get("password").equals(p.get("newPassword"))) {
                return Backend.fail("两次输入的密码不一致");
            }
            if (!b.checkCode(phone, "1", p.get("code"))) {
                return Backend.fail("验证码错误");
            }
            Teacher t = new Teacher();
            int id = 10001;
            while (teachers.containsKey(String.valueOf(id))) {
                id++;
            }
            t.userId = String.valueOf(id);
            t.imName = "t" + id;
            t.mobile = phone;
            t.password = p.get("password");
            teachers.put(t.userId, t);
            return Backend.answer(0, "注册成功", null);
        });
        b.add(U + "logOut", (p, f) -> {
            tokens.remove(p.get("tokenId"));
            return Backend.ok(null);
        });
        b.add(U + "verifyFindPassword", (p, f) -> {
            Teacher t = byMobile(p.get("mobile"));
            if (t == null || !b.checkCode(t.mobile, "4", p.get("verificationCode"))) {
                return Backend.fail("验证码错误");
            }
            t.mayReset = true;
            return Backend.ok(map("userId", t.userId));
        });
        b.add(U + "setFindPassword", (p, f) -> {
            Teacher t = teachers.get(p.get("userId"));
            if (t == null || !t.mayReset) {
                return Backend.fail("请先验证手机号");
            }
            if (!p.get("newPassword").equals(p.get("affirmPassword"))) {
                return Backend.fail("两次输入的密码不一致");
            }
            t.password = p.get("newPassword");
            t.mayReset = false;
            return Backend.answer(0, "密码已重置", null);
        });
        mine(U + "updateLoginPassword", (t, p) -> {
            if (!t.password.equals(p.get("password"))) {
                return Backend.fail("原密码错误");
            }
            if (!p.get("newPassword").equals(p.get("affirmPassword"))) {
                return Backend.fail("两次输入的密码不一致");
            }
            t.password = p.get("newPassword");
            return Backend.answer(0, "密码修改成功", null);
        });
        mine(T + "teacherHomepage", (t, p) -> Backend.ok(map("teacher", map("name", t.name, "img", t.img,
                "isExcellent", t.isExcellent, "is_password", t.withdrawPassword == null ? 0 : 1,
                "isRealSign", t.isRealSign, "shareUrl", b.baseUrl + "/findteacher/share/teacher?id=" + t.userId,
                "teacherSchoolType", t.auth == null ? "" : t.auth.job_type == 1 ? "全职" : "兼职",
                "teachAge", t.teachAge.isEmpty() ? "" : t.teachAge + "年教龄", "teacherLevel", level(t)))));
        mine(T + "perfectData", (t, p) -> Backend.ok(map("img", t.img, "name", t.name, "sex", t.sex,
                "teachAge", t.teachAge, "school", t.school, "introduce", t.introduce)));
        mine(T + "perfectDatas", (t, p) -> {
            t.img = p.get("img");
            t.name = p.get("name");
            t.sex = num(p.get("sex"));
            t.teachAge = p.get("teachAge");
            t.school = p.get("school");
            t.introduce = p.get("introduce");
            t.isComplete = 1;
            return Backend.answer(0, "保存成功", null);
        });
        b.add(T + "getTeacherLevel", (p, f) -> Backend.ok(map("teacherLevel", seed.get("teacherLevel"))));
        for (JsonElement group : seed.getAsJsonArray("teacherLevel")) {
            for (JsonElement row : group.getAsJsonObject().getAsJsonArray("detailTeacherLevel")) {
                String pic = row.getAsJsonObject().get("picName").getAsString();
                b.storedFiles.put(pic, badge(pic.hashCode()));
            }
        }

        mine(T + "autonymAuthentication", (t, p) -> {
            if (t.isRealSign == 1 || t.isRealSign == 3) {
                return Backend.fail(t.isRealSign == 1 ? "您已通过实名认证" : "实名认证审核中");
            }
            Auth a = new Auth();
            a.id = num(t.userId);
            a.name = p.get("teacherName");
            a.card_type = num(p.get("cardType"));
            a.card_no = p.get("cardNo");
            a.sex = num(p.get("sex"));
            a.birthday = p.get("birthday");
            a.cityId = p.get("dictionarySchoolAreaId");
            a.dictionary_school_area_id = num(a.cityId);
            a.selectRegion = cityName(a.cityId);
            a.typical_course = p.get("typicalCourse");
            a.typical_password = p.get("typicalPassword");
            a.card_img = p.get("cardImg");
            a.school_record_img = p.get("schoolRecordImg");
            a.organization_id = p.get("organizationId");
            a.org_name = "";
            for (JsonElement o : seed.getAsJsonArray("organizations")) {
                if (o.getAsJsonObject().get("id").getAsString().equals(a.organization_id)) {
                    a.org_name = o.getAsJsonObject().get("org_name").getAsString();
                }
            }
            a.is_coach = "1".equals(p.get("isCoach"));
            a.job_type = num(p.get("jobType"));
            a.courses_type_id = p.get("coursesTypeId");
            a.is_real_sign = t.isRealSign = 3;
            t.auth = a;
            t.name = a.name;
            t.coursesTypeList = courses(a.courses_type_id, p.get("tokenId"));
            return Backend.answer(0, "提交成功，请等待审核", null);
        });
        mine(T + "realSignNoPass", (t, p) -> t.auth == null ? Backend.fail("尚未提交实名认证")
                : Backend.ok(map("realSignNoPassData", t.auth, "coursesTypeList", t.coursesTypeList)));
        b.add(T + "getOrganization", (p, f) -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement o : seed.getAsJsonArray("organizations")) {
                if (o.getAsJsonObject().get("cityId").getAsString().equals(p.get("cityId"))) {
                    list.add(o);
                }
            }
            return Backend.ok(map("organizationList", list));
        });

        mine(P + "setWithdrawPassword", (t, p) -> newWithdrawPassword(t, p));
        mine(P + "updateWithdrawPassword", (t, p) -> t.withdrawPassword == null ? Backend.fail("尚未设置提现密码")
                : !t.withdrawPassword.equals(p.get("password")) ? Backend.fail("原提现密码错误")
                : newWithdrawPassword(t, p));
        mine(P + "verifyWithdrawPassword", (t, p) -> code(p.get("mobile"), "3", p.get("verificationCode")));
        mine(W + "withdrawNext", (t, p) -> code(p.get("mobile"), "2", p.get("code")));
        mine(P + "judgeIsHavePassword", (t, p) -> Backend.ok(map("is_password", t.withdrawPassword == null ? 0 : 1)));
        mine(U + "detailed/MyFinance", (t, p) -> Backend.ok(map("finance",
                map("money", t.money, "freezeMoney", t.freezeMoney))));
        mine(U + "detailed/capitalDetailed", (t, p) -> {
            List<Bill> list = new ArrayList<>(t.bills);
            list.sort(Comparator.comparingLong((Bill x) -> x.create_time).reversed());
            return Backend.ok(page(p, "list", list));
        });

        mine(W + "withdrawBound", (t, p) -> {
            Account a = "2".equals(p.get("type")) ? account(t, p.get("id")) : new Account();
            if (a == null) {
                return Backend.fail("提现账户不存在");
            }
            if (a.id == null) {
                a.id = String.valueOf(nextAccount++);
                a.teacherId = t.userId;
                accounts.put(a.id, a);
            }
            a.withdrawType = num(p.get("withdrawType"));
            a.accountNo = p.get("accountNo");
            a.personName = p.get("personName");
            a.userMoblie = p.get("userMoblie");
            return Backend.answer(0, "保存成功", null);
        });
        mine(W + "withdrawAccountInfo", (t, p) -> {
            Account a = account(t, p.get("withdrawAccountId"));
            return a == null ? Backend.fail("提现账户不存在") : Backend.ok(map("withdrawAccount", a));
        });
        mine(W + "getWithdrawApply", (t, p) -> {
            List<Object> list = new ArrayList<>();
            for (Account a : accounts.values()) {
                if (a.teacherId.equals(t.userId)) {
                    list.add(map("id", a.id, "withdraw_type", a.withdrawType, "person_name", a.personName,
                            "account_no", a.accountNo));
                }
            }
            return Backend.ok(page(p, "list", list));
        });
        mine(W + "deleteUserWithdrawAccount", (t, p) -> {
            Account a = account(t, p.get("withdrawAccountId"));
            return a == null ? Backend.fail("提现账户不存在") : Backend.answer(0, "删除成功", map("withdrawAccount",
                    accounts.remove(a.id)));
        });
        mine(W + "teacherWithdraw", (t, p) -> {
            Account a = account(t, p.get("accountId"));
            for (Account x : accounts.values()) {
                if (a == null && x.teacherId.equals(t.userId)) {
                    a = x;
                }
            }
            return a == null ? Backend.fail("请先添加提现账户")
                    : Backend.ok(map("balance", t.money, "usersWithdrawAccount", a));
        });
        mine(W + "cashWithdrawal", (t, p) -> {
            Account a = account(t, p.get("withdrawAccountId"));
            double price = Double.parseDouble(p.get("price"));
            if (a == null) {
                return Backend.fail("提现账户不存在");
            }
            if (t.withdrawPassword == null || !t.withdrawPassword.equals(p.get("tradePassword"))) {
                return Backend.fail("提现密码错误");
            }
            if (price <= 0 || price > t.money) {
                return Backend.fail("提现金额不能大于可用余额");
            }
            t.money -= price;
            Bill bill = new Bill();
            bill.consume_type = 3;
            bill.f_type = 2;
            bill.price = price;
            bill.create_time = System.currentTimeMillis();
            t.bills.add(bill);
            return Backend.answer(0, "提现申请已提交", map("price", price, "accountNo", a.accountNo,
                    "withdrawType", a.withdrawType));
        });

        mine(T + "applyExcellentCondition", (t, p) -> Backend.ok(map("systemDictionaryList",
                seed.get("excellentConditions"), "apply_data", t.apply_data, "describes", t.describes,
                "excellent_audit", t.excellent_audit)));
        mine(T + "applyExcellentTeacher", (t, p) -> {
            Map<String, Object> unmet = new LinkedHashMap<>();
            int[] has = {t.classHours, t.groupHours, t.goodRate, t.renewRate};
            JsonArray conditions = seed.getAsJsonArray("excellentConditions");
            for (int i = 0; i < conditions.size(); i++) {
                JsonObject c = conditions.get(i).getAsJsonObject();
                if (has[i] < num(c.get("d_value").getAsString())) {
                    unmet.put(c.get("d_code").getAsString(), c.get("d_value").getAsString());
                }
            }
            if (!unmet.isEmpty()) {
                return Backend.answer(-1, "未满足申请条件", map("discrepancy", unmet));
            }
            t.describes = p.get("describe");
            t.apply_data = p.get("applyData");
            t.excellent_audit = 2;
            return Backend.answer(0, "申请已提交，请等待审核", null);
        });

        b.add(U + "detailed/getCourseListDetailsById", (p, f) -> courseDetails(p.get("id")));
        JsonObject service = seed.getAsJsonObject("customerService");
        b.add("/findteacher/studentPort/callCenterAccount", (p, f) -> Backend.ok(service));
        b.add("/findteacher/studentPort/lookCallCenterAccount", (p, f) -> {
            for (JsonElement q : service.getAsJsonArray("problemList")) {
                if (q.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                    return Backend.ok(map("systemProblem", q));
                }
            }
            return Backend.fail("问题不存在");
        });
        b.add("/findteacher/studentPort/feedback", (p, f) -> {
            feedback.add(p);
            return Backend.answer(0, "感谢您的反馈", null);
        });
        JsonObject version = seed.getAsJsonObject("appVersion");
        String apk = version.get("file").getAsString(), latest = version.get("versionNum").getAsString();
        b.storedFiles.put(apk, ("stand-in package of version " + latest).getBytes(StandardCharsets.UTF_8));
        b.add("/findteacher/Appraise/updatedVersion", (p, f) -> newer(latest, p.get("versionNum"))
                ? Backend.ok(map("versionNum", latest, "url", b.baseUrl + Backend.IMG_PATH + apk))
                : Backend.fail("已是最新版本"));
        b.add("/findteacher/uploadFile/upload", (p, f) -> f.isEmpty() ? Backend.fail("请选择图片")
                : Backend.answer(0, "上传成功", map("img", upload(f).get(0))));
        b.add("/findteacher/uploadFile/moreUpload", (p, f) -> Backend.answer(0, "上传成功",
                map("img", String.join(",", upload(f)))));
    }

    private List<String> upload(Map<String, byte[]> files) {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            names.add(b.store(file.getKey(), file.getValue()));
        }
        return names;
    }

    /** Adds a route for the teacher named by the tokenId, or without one by userId or teacherId. */
    private void mine(String path, Mine route) {
        b.add(path, (p, f) -> {
            String token = p.get("tokenId"), id = p.get("userId") != null ? p.get("userId") : p.get("teacherId");
            Teacher t = token != null ? tokens.get(token) : teachers.get(id);
            return t == null ? Backend.fail("登录已失效，请重新登录") : route.handle(t, p);
        });
    }

    private Object login(Teacher t) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, t);
        return Backend.answer(0, "登录成功", map("userId", t.userId, "mobile", t.mobile, "tokenId", token,
                "imName", t.imName, "isComplete", t.isComplete, "isRealSign", t.isRealSign));
    }

    private Teacher byMobile(String mobile) {
        for (Teacher t : teachers.values()) {
            if (t.mobile.equals(mobile.trim())) {
                return t;
            }
        }
        return null;
    }

    private Object newWithdrawPassword(Teacher t, Map<String, String> p) {
        if (!p.get("newPassword").equals(p.get("affirmPassword"))) {
            return Backend.fail("两次输入的密码不一致");
        }
        t.withdrawPassword = p.get("newPassword");
        return Backend.answer(0, "提现密码设置成功", null);
    }

    private Object code(String mobile, String purpose, String code) {
        return b.checkCode(mobile.trim(), purpose, code) ? Backend.ok(null) : Backend.fail("验证码错误");
    }

    private Account account(Teacher t, String id) {
        Account a = accounts.get(id);
        return a != null && a.teacherId.equals(t.userId) ? a : null;
    }

    /** The rank pictures of the highest level row the teacher's class hours reach, comma-joined. */
    private String level(Teacher t) {
        String pics = "";
        for (JsonElement group : seed.getAsJsonArray("teacherLevel")) {
            for (JsonElement e : group.getAsJsonObject().getAsJsonArray("detailTeacherLevel")) {
                JsonObject row = e.getAsJsonObject();
                if (t.classHours >= row.get("hours").getAsInt()) {
                    pics = String.join(",", Collections.nCopies(row.get("picNum").getAsInt(),
                            row.get("picName").getAsString()));
                }
            }
        }
        return pics;
    }

    /** The data of another route's answer, or null when it fails or is missing. */
    private JsonObject data(String path, String... params) throws Exception {
        Backend.Route route = b.routes.get(path);
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            p.put(params[i], params[i + 1]);
        }
        JsonElement answer = route == null ? null : b.gson.toJsonTree(route.handle(p, new HashMap<>()));
        JsonElement data = answer == null ? null : answer.getAsJsonObject().get("data");
        return data != null && data.isJsonObject() && answer.getAsJsonObject().get("code").getAsInt() == 0
                ? data.getAsJsonObject() : null;
    }

    private String cityName(String cityId) throws Exception {
        JsonObject cities = data(U + "pCityA");
        if (cities != null) {
            for (JsonElement c : cities.getAsJsonArray("pCity")) {
                if (c.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                    return c.getAsJsonObject().get("cityName").getAsString();
                }
            }
        }
        return cityId;
    }

    /** The level-3 course types of the comma-joined ids, named from the category routes. */
    private List<Named> courses(String ids, String token) throws Exception {
        Map<Integer, String[]> names = categories(token);
        List<Named> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            Named n = new Named();
            n.id = num(id);
            n.name = names.containsKey(n.id) ? names.get(n.id)[1] : id;
            list.add(n);
        }
        return list;
    }

    /** The level-1 and level-3 names of every level-3 course type, by its id. */
    private Map<Integer, String[]> categories(String token) throws Exception {
        Map<Integer, String[]> names = new HashMap<>();
        JsonObject one = data(T + "getOneCoursesType", "tokenId", token);
        for (JsonElement c : one == null ? new JsonArray() : one.getAsJsonArray("coursesType")) {
            JsonObject two = data(T + "getCoursesType", "tokenId", token,
                    "courseId", c.getAsJsonObject().get("id").getAsString());
            for (JsonElement s : two == null ? new JsonArray()
                    : two.getAsJsonObject("coursesType").getAsJsonArray("twoCoursesTypeList")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("threeCoursesTypeList")) {
                    names.put(e.getAsJsonObject().get("id").getAsInt(), new String[]{
                            c.getAsJsonObject().get("name").getAsString(), e.getAsJsonObject().get("name").getAsString()});
                }
            }
        }
        return names;
    }

    /** A live token of the teacher, for asking the course routes on the teacher's behalf. */
    private String token(Teacher t) {
        for (Map.Entry<String, Teacher> e : tokens.entrySet()) {
            if (e.getValue() == t) {
                return e.getKey();
            }
        }
        return "";
    }

    /** The course card of CourseDetailsActivity: the teacher from here, the course from the course routes. */
    private Object courseDetails(String id) throws Exception {
        String m = "/findteacher/course/management/";
        for (Teacher t : teachers.values()) {
            String token = token(t);
            JsonObject list = null;
            for (int page = 1; page == 1 || page <= list.get("totalPage").getAsInt(); page++) {
                list = data(m + "issueCourseList", "page", String.valueOf(page), "teacherId", t.userId, "tokenId", token);
                if (list == null) {
                    break;
                }
                for (JsonElement e : list.getAsJsonArray("issue")) {
                    if (!e.getAsJsonObject().get("id").getAsString().equals(id)) {
                        continue;
                    }
                    JsonObject c = data(m + "selectCourse", "coureseId", id, "tokenId", token);
                    JsonObject course = c.getAsJsonObject("courses");
                    String[] names = categories(token).getOrDefault(course.get("coursesTypeId").getAsInt(),
                            new String[]{"", c.get("coursesType").getAsString()});
                    JsonObject marks = data("/findteacher/Appraise/evaluation", "userId", t.userId, "tokenId", token);
                    int sum = 0, n = 0;
                    for (JsonElement v : marks == null ? new JsonArray() : marks.getAsJsonArray("evaluate")) {
                        sum += v.getAsJsonObject().get("level").getAsInt();
                        n++;
                    }
                    return Backend.ok(map("map", map("id", num(id), "teacher_id", num(t.userId), "im_name", t.imName,
                            "teacherName", t.name, "head_img", t.img, "teacherLevel", level(t),
                            "teacher_school", t.school, "org_name", t.auth == null ? "" : t.auth.org_name,
                            "evaluate", n == 0 ? 0 : Math.round((float) sum / n), "WhenLong", t.classHours,
                            "courses_type_id", course.get("coursesTypeId"), "yiName", names[0], "sanName", names[1],
                            "course_name", course.get("courseName"), "price", course.get("price"),
                            "is_excellent", e.getAsJsonObject().get("is_excellent")),
                            "courseContent", map("course_content", course.get("courseContent"),
                            "startTime", course.get("startTime"), "endTime", course.get("endTime"),
                            "giveLessonsAddress", c.get("schoolName").getAsString() + " " + course.get("address").getAsString(),
                            "selectCoursesType", c.get("coursesType"), "total", c.get("hour"), "list", new ArrayList<>())));
                }
            }
        }
        return Backend.fail("课程不存在");
    }

    /** One page of ten: {page, totalPage, key: rows}. */
    private static Map<String, Object> page(Map<String, String> p, String key, List<?> all) {
        int page = Integer.parseInt(p.get("page")), from = Math.min((page - 1) * 10, all.size());
        return map("page", page, "totalPage", (all.size() + 9) / 10,
                key, new ArrayList<>(all.subList(from, Math.min(from + 10, all.size()))));
    }

    /** True when dotted version a is above b, compared number by number. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    /** The digits of s as a number, 0 when it has none. */
    private static int num(String s) {
        String digits = s == null ? "" : s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A round 26x26 PNG badge in the given colour, served for the seed's pictures. */
    private static byte[] badge(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(26, 26, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 26; x++) {
            for (int y = 0; y < 26; y++) {
                if ((x - 12.5) * (x - 12.5) + (y - 12.5) * (y - 12.5) <= 156) {
                    img.setRGB(x, y, 0xFF000000 | rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
