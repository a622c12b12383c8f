/*
 * Registers the user-side /app/ handlers through StoreServer.on and keeps all their state in the
 * shared Store. Logging in, including by third-party uid, puts a fresh token into store.tokens,
 * and later calls resolve their user from it. A code from sendCode is kept in store.codes per
 * phone or email. checkCode marks it checked, which registration and password change require,
 * while bind checks it directly. Friend requests are {from, to} pairs in store.applies until
 * accepted into store.friends. Composing a certificate or giving a card away takes one from the
 * per-user card counts.
 */
package storeserver;

import com.google.gson.JsonElement;
import com.project.fanthful.model.ShareInfoEntity;
import com.project.fanthful.model.VertifyCode;
import com.project.fanthful.model.requestmodel.UserInfoResponse.DataEntity.MyinfoEntity;
import com.project.fanthful.model.requestmodel.UserInfoResponse.DataEntity.UserInfoEntity;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.network.Response.AddressResponse.DataEntity.AddressListEntity;
import com.project.fanthful.network.Response.AddressResponse;
import com.project.fanthful.network.Response.FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity;
import com.project.fanthful.network.Response.FriendCenterResponse.DataEntity.VerifyListEntity;
import com.project.fanthful.network.Response.FriendCenterResponse;
import com.project.fanthful.network.Response.FriendListResponse.DataEntity.FriendListEntity.EquipVerifyListEntity;
import com.project.fanthful.network.Response.FriendListResponse.DataEntity.FriendListEntity;
import com.project.fanthful.network.Response.FriendListResponse.DataEntity.MyInfoEntity;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.network.Response.HelpCenterResponse;
import com.project.fanthful.network.Response.HomeResponse.DataEntity.ReceivedListEntity;
import com.project.fanthful.network.Response.LoginResponse;
import com.project.fanthful.network.Response.MsgResponse;
import com.project.fanthful.network.Response.OssTokeResponse;
import com.project.fanthful.network.Response.SearchFriendResponse;
import com.project.fanthful.network.Response.VertifyRessonse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import storeserver.Store.Address;
import storeserver.Store.Held;
import storeserver.Store.User;
import storeserver.StoreServer.Fail;
import storeserver.StoreServer.Req;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import static storeserver.ShopApi.ok;

/**
 * 替身（商城服务器）的用户部分：登录与第三方登录、验证码、注册与改密码、绑定手机和邮箱、个人中心与消息、
 * 地址、帮助页面、意见反馈、星球（好友、卡片与证书）以及上传图片用的 OSS 临时凭证。
 */
class UserApi {

    private final StoreServer server;
    private final Store store;

    UserApi(StoreServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("user/login", false, this::login);
        server.on("user/getValidateCode", false, this::sendCode);
        server.on("user/validateCode", false, this::checkCode);
        server.on("user/validateCodeAndUpdate", true, this::bind);
        server.on("user/updatePwd", false, this::password);
        server.on("user/QQLogin", false, r -> thirdLogin(r, "qq"));
        server.on("user/WXLogin", false, r -> thirdLogin(r, "wx"));
        server.on("user/WBLogin", false, r -> thirdLogin(r, "wb"));
        server.on("mycenter/loginOut", true, this::logout);
        server.on("mycenter/myCenterInfo", true, this::center);
        server.on("mycenter/myInfo", true, this::messages);
        server.on("mycenter/updateMyInfo", true, this::updateInfo);
        server.on("mycenter/addManager", true, this::addresses);
        server.on("mycenter/addOrSaveAddress", true, this::saveAddress);
        server.on("mycenter/delAddress", true, this::deleteAddress);
        server.on("mycenter/setDefaultAddress", true, this::defaultAddress);
        server.on("mycenter/helpInfo", false, this::help);
        server.on("mycenter/feedback", true, this::feedback);
        server.on("star/mystarFriend", true, this::friends);
        server.on("star/searchMystarFriend", true, this::searchFriend);
        server.on("star/starDetail", true, this::planet);
        server.on("star/equipVerify", true, this::equip);
        server.on("star/composeVerify", true, this::compose);
        server.on("star/addFriendApply", true, this::apply);
        server.on("star/acceptFriendApply", true, this::accept);
        server.on("star/rejectFriendApply", true, this::refuse);
        server.on("star/sendCard", true, this::sendCard);
        server.on("upload/getAccessKey", true, this::ossToken);
    }

    private static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private static boolean isEmail(String s) {
        return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private Object loggedIn(User u) {
        String token = store.newToken();
        store.tokens.put(token, u);
        LoginResponse.DataEntity d = new LoginResponse.DataEntity();
        d.setToken(token);
        LoginResponse reply = new LoginResponse();
        reply.setData(d);
        return ok(reply, "登录成功");
    }

    // ---------------- 登录、验证码与注册 ----------------

    /** 用户名、手机号或邮箱加密码登录 */
    private Object login(Req r) {
        User u = store.account(r.s("userName"));
        if (u == null || !u.password.equals(r.s("userPwd"))) {
            throw new Fail("账号或密码错误");
        }
        return loggedIn(u);
    }

    /** 第三方登录：按平台的 uid 找用户，没有时新建一个 */
    private Object thirdLogin(Req r, String platform) {
        if (r.s("uid").isEmpty()) {
            throw new Fail("登录失败");
        }
        String uid = platform + ":" + r.s("uid");
        for (User u : store.users) {
            if (uid.equals(u.uid)) {
                return loggedIn(u);
            }
        }
        User u = newUser(r.s("name").isEmpty() ? "user" + store.users.size() : r.s("name"), "");
        u.uid = uid;
        u.sex = r.s("gender");
        u.headImg = r.s("iconurl").isEmpty() ? "head.png" : r.s("iconurl");
        return loggedIn(u);
    }

    private User newUser(String name, String password) {
        User u = new User();
        u.id = store.newId();
        u.userName = name;
        u.nickName = name;
        u.password = password;
        u.sex = "0";
        u.headImg = "head.png";
        u.level = "1";
        u.experience = "0";
        u.nextExperience = "50";
        store.users.add(u);
        return u;
    }

    /**
     * valiType：1 找回密码（手机）、2 找回密码（邮箱）、4 验证原手机或邮箱，账号须存在；3 新手机号、5 新邮箱，须未被使用。
     * 替身把验证码放在回复的 VertifyCode 里交回（真正的服务器用短信或邮件发出）。
     */
    private Object sendCode(Req r) {
        String to = r.s("phoneEmail");
        if (!isPhone(to) && !isEmail(to)) {
            throw new Fail(to.contains("@") ? "请填写正确的邮箱" : "请填写正确的手机号");
        }
        boolean exists = store.account(to) != null;
        String type = r.s("valiType");
        if ((type.equals("3") || type.equals("5")) && exists) {
            throw new Fail(isEmail(to) ? "该邮箱已被使用" : "该手机号已被使用");
        }
        if (!(type.equals("3") || type.equals("5")) && !exists) {
            throw new Fail("该账号不存在");
        }
        Store.Code code = new Store.Code();
        code.code = String.format("%06d", store.random.nextInt(1000000));
        code.expires = System.currentTimeMillis() + 10 * 60000L;
        store.codes.put(to, code);
        VertifyCode vertifyCode = new VertifyCode();
        vertifyCode.setValiCode(code.code);
        VertifyRessonse reply = new VertifyRessonse();
        reply.setVertifyCode(vertifyCode);
        return ok(reply, "验证码已发送");
    }

    private Store.Code check(String to, String code) {
        Store.Code c = store.codes.get(to);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) {
            throw new Fail("验证码错误或已过期");
        }
        return c;
    }

    private Object checkCode(Req r) {
        check(r.s("phoneEmail"), r.s("valiCode")).checked = true;
        return ok(new BaseResponse(), "验证成功");
    }

    /** 校验验证码并把手机号（valiType 1）或邮箱（valiType 2）绑定到当前用户 */
    private Object bind(Req r) {
        String to = r.s("phoneEmail");
        check(to, r.s("valiCode"));
        User other = store.account(to);
        if (other != null && other != r.user) {
            throw new Fail("该账号已被其他用户绑定");
        }
        if (r.s("valiType").equals("2")) {
            r.user.email = to;
        } else {
            r.user.phone = to;
        }
        store.codes.remove(to);
        return ok(new BaseResponse(), "绑定成功");
    }

    /** operType 0 注册，1 修改密码；手机号或邮箱须先通过验证码校验 */
    private Object password(Req r) {
        String to = r.s("phoneEmail");
        Store.Code c = store.codes.get(to);
        if (c == null || !c.checked || c.expires < System.currentTimeMillis()) {
            throw new Fail("请先验证手机号或邮箱");
        }
        String pwd = r.s("userPwd");
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new Fail("密码须为6到20位");
        }
        if (r.s("operType").equals("0")) {
            String name = r.s("userName");
            if (name.isEmpty() || store.account(name) != null) {
                throw new Fail(name.isEmpty() ? "用户名不能为空" : "该用户名已被使用");
            }
            if (store.account(to) != null) {
                throw new Fail("该账号已注册");
            }
            User u = newUser(name, pwd);
            if (isEmail(to)) {
                u.email = to;
            } else {
                u.phone = to;
            }
            store.codes.remove(to);
            return ok(new BaseResponse(), "注册成功");
        }
        User u = store.account(to);
        if (u == null) {
            throw new Fail("该账号不存在");
        }
        u.password = pwd;
        store.codes.remove(to);
        return ok(new BaseResponse(), "密码修改成功");
    }

    private Object logout(Req r) {
        store.tokens.remove(r.s("token"));
        return ok(new BaseResponse(), "已退出登录");
    }

    // ---------------- 个人中心 ----------------

    private int orders(User u, String status) {
        int n = 0;
        for (Store.Order o : store.orders) {
            store.expire(o);
            n += o.userId.equals(u.id) && o.status.equals(status) ? 1 : 0;
        }
        return n;
    }

    private Object center(Req r) {
        User u = r.user;
        MyinfoEntity my = new MyinfoEntity();
        my.setUserName(u.userName);
        my.setNickName(u.nickName);
        my.setHeadImg(server.url(u.headImg));
        my.setSex(u.sex);
        my.setPhone(u.phone == null ? "" : u.phone);
        my.setEmail(u.email == null ? "" : u.email);
        my.setBirthday(u.birthday == null ? "" : u.birthday);
        UserInfoEntity info = new UserInfoEntity();
        info.setHeadImg(server.url(u.headImg));
        info.setUserName(u.userName);
        info.setWaitPay(String.valueOf(orders(u, "1")));
        info.setWaitSend(String.valueOf(orders(u, "2")));
        info.setWaitReceive(String.valueOf(orders(u, "3")));
        info.setReceived(String.valueOf(orders(u, "4")));
        info.setMessageCouant(String.valueOf(u.messages.size()));
        info.setUserDegree(u.level);
        info.setUserExperience(u.experience);
        info.setNextExperience(u.nextExperience);
        List<UserInfoResponse.DataEntity.CardListEntity> certificates = new ArrayList<>();
        for (Store.Verify v : store.verifies) {
            Held held = u.verifies.get(v.verifyId);
            if (held != null) {
                UserInfoResponse.DataEntity.CardListEntity e = new UserInfoResponse.DataEntity.CardListEntity();
                e.setCardName(v.name);
                e.setGetTime(held.time);
                e.setCardImg(server.url("verify.png"));
                e.setContent(v.content);
                certificates.add(e);
            }
        }
        ShareInfoEntity share = new ShareInfoEntity();
        share.setTitle("Fanthful");
        share.setShareContent(store.help.get("share"));
        share.setShareImgUrl(server.url("head.png"));
        share.setShareUrl(server.url("/h5/share"));
        UserInfoResponse.DataEntity d = new UserInfoResponse.DataEntity();
        d.setMyinfo(my);
        d.setUserInfo(info);
        d.setCardList(certificates);
        d.setShareInfo(share);
        UserInfoResponse reply = new UserInfoResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 消息列表，按 getPageNum（从 1 起）与 pageSize 分页 */
    private Object messages(Req r) {
        int size = Math.max(1, r.i("pageSize", 20));
        int from = (Math.max(1, r.i("getPageNum", 1)) - 1) * size;
        List<MsgResponse.DataEntity.MsgEntity> list = new ArrayList<>();
        for (int i = from; i < Math.min(r.user.messages.size(), from + size); i++) {
            Map<String, String> m = r.user.messages.get(i);
            MsgResponse.DataEntity.MsgEntity e = new MsgResponse.DataEntity.MsgEntity();
            e.setTitle(m.get("title"));
            e.setContent(m.get("content"));
            e.setTime(m.get("time"));
            list.add(e);
        }
        MsgResponse.DataEntity d = new MsgResponse.DataEntity();
        d.setData(list);
        MsgResponse reply = new MsgResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 请求体是 app 的 User：token 与 info（昵称、性别等） */
    private Object updateInfo(Req r) {
        JsonElement info = r.body.get("info");
        if (info == null || !info.isJsonObject()) {
            throw new Fail("没有要修改的信息");
        }
        Req in = new Req(info.getAsJsonObject(), r.user);
        String nick = in.s("nickName");
        if (nick.length() > 20) {
            throw new Fail("昵称不能超过20个字");
        }
        if (!in.s("sex").matches("[012]?")) {
            throw new Fail("性别有误");
        }
        r.user.nickName = nick.isEmpty() ? r.user.nickName : nick;
        r.user.sex = in.s("sex").isEmpty() ? r.user.sex : in.s("sex");
        r.user.birthday = in.s("birthday").isEmpty() ? r.user.birthday : in.s("birthday");
        return ok(new BaseResponse(), "修改成功");
    }

    private Object help(Req r) {
        HelpCenterResponse.DataEntity d = new HelpCenterResponse.DataEntity();
        d.setHelpInfo(server.url("/h5/helpInfo"));
        d.setServiceInfo(server.url("/h5/serviceInfo"));
        d.setStraRules(server.url("/h5/straRules"));
        d.setFunctionIntro(server.url("/h5/functionIntro"));
        HelpCenterResponse reply = new HelpCenterResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object feedback(Req r) {
        if (r.s("information").isEmpty()) {
            throw new Fail("请填写反馈内容");
        }
        store.feedback.add(r.user.id + ": " + r.s("information"));
        return ok(new BaseResponse(), "感谢您的反馈");
    }

    // ---------------- 地址 ----------------

    private Object addresses(Req r) {
        List<AddressListEntity> list = new ArrayList<>();
        for (Address a : store.addresses(r.user.id)) {
            AddressListEntity e = new AddressListEntity();
            e.setAddressId(a.addressId);
            e.setReceiveName(a.receiveName);
            e.setReceivePhone(a.receivePhone);
            e.setAreaCode1(a.areaCode1);
            e.setAreaCode2(a.areaCode2);
            e.setAreaCode3(a.areaCode3);
            e.setAreaName1(a.areaName1);
            e.setAreaName2(a.areaName2);
            e.setAreaName3(a.areaName3);
            e.setAddress(a.address);
            e.setPostCode(a.postCode);
            e.setIsDefault(a.isDefault);
            list.add("1".equals(a.isDefault) ? 0 : list.size(), e);
        }
        AddressResponse.DataEntity d = new AddressResponse.DataEntity();
        d.setAddressList(list);
        AddressResponse reply = new AddressResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 请求体是 app 的 AddressModel；addId 为空时新增（第一个地址成为默认），否则修改 */
    private Object saveAddress(Req r) {
        if (r.s("addName").isEmpty() || r.s("addStreet").isEmpty() || r.s("areaName1").isEmpty()) {
            throw new Fail("请填写完整的地址信息");
        }
        if (!isPhone(r.s("phone"))) {
            throw new Fail("请填写正确的手机号");
        }
        Address a;
        if (r.s("addId").isEmpty()) {
            a = new Address();
            a.addressId = store.newId();
            a.userId = r.user.id;
            a.isDefault = store.addresses(r.user.id).isEmpty() ? "1" : "0";
            store.addresses.add(a);
        } else {
            a = store.address(r.user.id, r.s("addId"));
            if (a == null) {
                throw new Fail("地址不存在");
            }
        }
        a.receiveName = r.s("addName");
        a.receivePhone = r.s("phone");
        a.areaCode1 = r.s("areaCode1");
        a.areaCode2 = r.s("areaCode2");
        a.areaCode3 = r.s("areaCode3");
        a.areaName1 = r.s("areaName1");
        a.areaName2 = r.s("areaName2");
        a.areaName3 = r.s("areaName3");
        a.address = r.s("addStreet");
        a.postCode = r.s("postCode");
        return ok(new BaseResponse(), "保存成功");
    }

    private Address address(Req r) {
        Address a = store.address(r.user.id, r.s("addId"));
        if (a == null) {
            throw new Fail("地址不存在");
        }
        return a;
    }

    /** 删除默认地址时，剩下的第一个地址成为默认 */
    private Object deleteAddress(Req r) {
        Address a = address(r);
        store.addresses.remove(a);
        List<Address> rest = store.addresses(r.user.id);
        if ("1".equals(a.isDefault) && !rest.isEmpty()) {
            rest.get(0).isDefault = "1";
        }
        return ok(new BaseResponse(), "删除成功");
    }

    private Object defaultAddress(Req r) {
        Address a = address(r);
        for (Address other : store.addresses(r.user.id)) {
            other.isDefault = other == a ? "1" : "0";
        }
        return ok(new BaseResponse(), "设置成功");
    }

    // ---------------- 星球：好友、卡片与证书 ----------------

    private List<EquipVerifyListEntity> equipped(User u) {
        List<EquipVerifyListEntity> list = new ArrayList<>();
        for (Store.Verify v : store.verifies) {
            Held held = u.verifies.get(v.verifyId);
            if (held != null && "1".equals(held.equip)) {
                EquipVerifyListEntity e =
                        new EquipVerifyListEntity();
                e.setVerifyId(v.verifyId);
                e.setVerifyImg(server.url("verify.png"));
                list.add(e);
            }
        }
        return list;
    }

    /** friendStatus：0 不是好友，1 申请中，2 好友 */
    private FriendListEntity friend(User f, String status) {
        FriendListEntity e = new FriendListEntity();
        e.setFriendId(f.id);
        e.setFriendName(f.nickName);
        e.setFriendHeadImg(server.url(f.headImg));
        e.setFriendLevel(f.level);
        e.setFriendLevelImg(server.url("verify.png"));
        e.setFriendStatus(status);
        e.setCardCount(String.valueOf(store.cardCount(f)));
        e.setEquipCount(String.valueOf(store.equipCount(f)));
        e.setEquipVerifyList(equipped(f));
        return e;
    }

    private Object friends(Req r) {
        User u = r.user;
        MyInfoEntity my = new MyInfoEntity();
        my.setMyId(u.id);
        my.setMyLevel(u.level);
        my.setMyNname(u.nickName);
        my.setMyImgURL(server.url(u.headImg));
        List<MyInfoEntity.EquipVerifyListEntity> mine = new ArrayList<>();
        for (EquipVerifyListEntity v : equipped(u)) {
            MyInfoEntity.EquipVerifyListEntity e = new MyInfoEntity.EquipVerifyListEntity();
            e.setVerifyId(v.getVerifyId());
            e.setVerifyImg(v.getVerifyImg());
            mine.add(e);
        }
        my.setEquipVerifyList(mine);
        List<FriendListEntity> friends = new ArrayList<>();
        for (User f : store.friendsOf(u.id)) {
            friends.add(friend(f, "2"));
        }
        List<FriendListEntity> applies = new ArrayList<>();
        for (String[] a : store.applies) {
            if (a[1].equals(u.id)) {
                applies.add(friend(store.user(a[0]), "1"));
            }
        }
        FriendListResponse.DataEntity d = new FriendListResponse.DataEntity();
        d.setMyInfo(my);
        d.setFriendList(friends);
        d.setNewFriendList(applies);
        FriendListResponse reply = new FriendListResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object searchFriend(Req r) {
        String key = r.s("searchName");
        if (key.isEmpty()) {
            throw new Fail("请输入要搜索的用户");
        }
        List<FriendListEntity> list = new ArrayList<>();
        for (User f : store.users) {
            if (f != r.user && (f.nickName.contains(key) || f.userName.contains(key) || key.equals(f.phone))) {
                list.add(friend(f, store.friends(r.user.id, f.id) ? "2" : store.apply(r.user.id, f.id) != null ? "1" : "0"));
            }
        }
        SearchFriendResponse.DataEntity d = new SearchFriendResponse.DataEntity();
        d.setFriendList(list);
        SearchFriendResponse reply = new SearchFriendResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 星球详情：friendId 为空时是自己的；每个证书列出它的卡片及拥有的张数（isHave：1 有，0 没有） */
    private Object planet(Req r) {
        User u = r.s("friendId").isEmpty() ? r.user : store.user(r.s("friendId"));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        FriendCenterResponse.DataEntity.MyInfoEntity my = new FriendCenterResponse.DataEntity.MyInfoEntity();
        my.setUserName(u.userName);
        my.setNickName(u.nickName);
        my.setMyHeadImg(server.url(u.headImg));
        my.setLevel(u.level);
        my.setExperience(u.experience);
        my.setNextLevelexperi(u.nextExperience);
        my.setCardCount(String.valueOf(store.cardCount(u)));
        my.setEquipCount(String.valueOf(store.equipCount(u)));
        List<VerifyListEntity> verifies = new ArrayList<>();
        for (Store.Verify v : store.verifies) {
            Held held = u.verifies.get(v.verifyId);
            VerifyListEntity e = new VerifyListEntity();
            e.setVerifyId(v.verifyId);
            e.setVerifyName(v.name);
            e.setVerifyImg(server.url("verify.png"));
            e.setContent(v.content);
            e.setIsCompose(held == null ? "0" : "1");
            e.setIsEquip(held == null ? "0" : held.equip);
            e.setGetTime(held == null ? "" : held.time);
            List<CardListEntity> cards = new ArrayList<>();
            for (String id : v.cards) {
                Store.Card card = store.card(id);
                int count = u.cards.containsKey(id) ? u.cards.get(id) : 0;
                CardListEntity c = new CardListEntity();
                c.setCardId(id);
                c.setCardName(card.name);
                c.setCardContent(card.content);
                c.setFrontImg(server.url("card_front.png"));
                c.setBackImg(server.url("card_back.png"));
                c.setCardCount(String.valueOf(count));
                c.setIsHave(count > 0 ? "1" : "0");
                c.setGetTime("");
                cards.add(c);
            }
            e.setCardList(cards);
            verifies.add(e);
        }
        FriendCenterResponse.DataEntity d = new FriendCenterResponse.DataEntity();
        d.setMyInfo(my);
        d.setVerifyList(verifies);
        FriendCenterResponse reply = new FriendCenterResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object equip(Req r) {
        Held held = r.user.verifies.get(r.s("verifyId"));
        if (held == null) {
            throw new Fail("证书尚未合成");
        }
        held.equip = r.s("isEquip").equals("1") ? "1" : "0";
        return ok(new BaseResponse(), held.equip.equals("1") ? "装备成功" : "已取消装备");
    }

    /** 集齐一个证书的卡片后合成：每张卡片用掉一张 */
    private Object compose(Req r) {
        Store.Verify v = store.verify(r.s("verifyId"));
        if (v == null) {
            throw new Fail("证书不存在");
        }
        if (r.user.verifies.containsKey(v.verifyId)) {
            throw new Fail("证书已合成");
        }
        for (String id : v.cards) {
            if (!r.user.cards.containsKey(id)) {
                throw new Fail("卡片尚未集齐");
            }
        }
        for (String id : v.cards) {
            take(r.user, id);
        }
        Held held = new Held();
        held.time = today();
        r.user.verifies.put(v.verifyId, held);
        return ok(new BaseResponse(), "合成成功");
    }

    private void take(User u, String cardId) {
        int left = u.cards.get(cardId) - 1;
        if (left == 0) {
            u.cards.remove(cardId);
        } else {
            u.cards.put(cardId, left);
        }
    }

    private User other(Req r) {
        User f = store.user(r.s("friendId"));
        if (f == null || f == r.user) {
            throw new Fail("用户不存在");
        }
        return f;
    }

    private Object apply(Req r) {
        User f = other(r);
        if (store.friends(r.user.id, f.id)) {
            throw new Fail("你们已经是好友了");
        }
        if (store.apply(r.user.id, f.id) != null) {
            throw new Fail("已发送过好友申请");
        }
        store.applies.add(new String[]{r.user.id, f.id});
        return ok(new BaseResponse(), "好友申请已发送");
    }

    private Object accept(Req r) {
        User f = other(r);
        String[] apply = store.apply(f.id, r.user.id);
        if (apply == null) {
            throw new Fail("没有该好友申请");
        }
        store.applies.remove(apply);
        if (!store.friends(r.user.id, f.id)) {
            store.friends.add(new String[]{r.user.id, f.id});
        }
        return ok(new BaseResponse(), "已添加好友");
    }

    private Object refuse(Req r) {
        String[] apply = store.apply(other(r).id, r.user.id);
        if (apply == null) {
            throw new Fail("没有该好友申请");
        }
        store.applies.remove(apply);
        return ok(new BaseResponse(), "已拒绝好友申请");
    }

    private Object sendCard(Req r) {
        User f = store.user(r.s("toUserId"));
        if (f == null || !store.friends(r.user.id, f.id)) {
            throw new Fail("只能赠送给好友");
        }
        String cardId = r.s("cardId");
        if (!r.user.cards.containsKey(cardId)) {
            throw new Fail("你没有这张卡片");
        }
        take(r.user, cardId);
        f.cards.put(cardId, (f.cards.containsKey(cardId) ? f.cards.get(cardId) : 0) + 1);
        // 好友下次打开首页时看到收到的卡片
        ReceivedListEntity.NewCardListEntity card = new ReceivedListEntity.NewCardListEntity();
        card.setCardId(Integer.parseInt(cardId));
        card.setCardImg(server.url("card_front.png"));
        ReceivedListEntity got = new ReceivedListEntity();
        got.setCardFromName(r.user.nickName);
        got.setGetProName("《" + store.card(cardId).name + "》卡片");
        got.setGetCardCount(1);
        got.setNewCardList(new ArrayList<ReceivedListEntity.NewCardListEntity>());
        got.getNewCardList().add(card);
        f.received.add(got);
        return ok(new BaseResponse(), "赠送成功");
    }

    // ---------------- 上传 ----------------

    /** 一小时内有效的临时凭证；本服务器的 OSS 上传只收带这个 securityToken 的请求 */
    private Object ossToken(Req r) {
        long expires = System.currentTimeMillis() + 3600000L;
        OssTokeResponse.DataEntity d = new OssTokeResponse.DataEntity();
        d.setAccessKeyId("STS." + store.newToken().substring(0, 16));
        d.setAccessKeySecret(store.newToken());
        d.setSecurityToken(store.newToken() + store.newToken());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        d.setExpiration(iso.format(new Date(expires)));
        store.ossTokens.put(d.getSecurityToken(), expires);
        OssTokeResponse reply = new OssTokeResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }
}
