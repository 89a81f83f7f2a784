// Stand-in for SteamJNI and the Steam client: one player, kept in memory.
#include <jni.h>
#include <ctime>
#include <filesystem>
#include <map>
#include <string>
using namespace std;

#define F(type, name, ...) extern "C" type Java_api_SteamAPI_##name(JNIEnv *env, jobject, ##__VA_ARGS__)
#define STORAGE(type, name, ...) F(type, SteamRemoteStorage_1##name, ##__VA_ARGS__)

struct Item { string title, file; bool subscribed; };
static map<string, jint> stats, achievements;
static map<string, string> files;
static map<string, jlong> times;
static map<jlong, Item> items;
static jlong lastId;
static int overlay; // 0 closed, 1 asked for, 2 just opened, 3 just closed
static const jint accountId = 1234, quota = 1 << 20;

static string text(JNIEnv *env, jstring s) {
	const char *c = env->GetStringUTFChars(s, 0);
	string r = c;
	env->ReleaseStringUTFChars(s, c);
	return r;
}

static jbyteArray read(JNIEnv *env, const string &name) {
	if (!files.count(name)) return 0;
	string &d = files[name];
	jbyteArray a = env->NewByteArray(d.size());
	env->SetByteArrayRegion(a, 0, d.size(), (jbyte *) d.data());
	return a;
}

F(jstring, GetSteamJniVersionNumber) { return env->NewStringUTF("stand-in 1"); }
F(jboolean, SteamAPI_1Init) { return true; }
F(void, SteamAPI_1Shutdown) {}
F(void, UpdateFrame) { if (overlay) overlay = (overlay + 1) % 4; }

F(jint, SteamUser_1GetSteamID_1GetAccountID) { return accountId; }
F(jlong, SteamUser_1GetSteamID) { return 76561197960265728 + accountId; }
F(jstring, SteamFriends_1GetPersonaName) { return env->NewStringUTF("Player"); }
F(jstring, SteamUser_1GetUserDataFolder) { return env->NewStringUTF(filesystem::current_path().c_str()); }
F(jboolean, IsPlayerInOfficialGroup) { return false; }

F(jboolean, SteamUserStats_1RequestCurrentStats) { return true; }
F(jboolean, SteamUserStats_1SetAchievement, jstring id) { return achievements[text(env, id)] = true; }
F(jboolean, SteamUserStats_1GetAchievement, jstring id) { return achievements[text(env, id)]; }
F(void, SetStat, jstring name, jint value, jboolean) { stats[text(env, name)] = value; }
F(jint, GetStat, jstring name, jboolean) { return stats[text(env, name)]; }
F(jboolean, SteamUserStats_1ResetAllStats, jboolean achievementsToo) {
	stats.clear();
	if (achievementsToo) achievements.clear();
	return true;
}
F(void, ResetAllStats) { stats.clear(); achievements.clear(); }

STORAGE(void, SetCloudEnabledForApp, jboolean) {}
STORAGE(jint, GetQuota_1TotalSpace) { return quota; }
STORAGE(jint, GetQuota_1AvailableSpace) {
	jint available = quota;
	for (auto &[name, data] : files) available -= data.size();
	return available;
}
STORAGE(jboolean, FileWrite, jstring name, jbyteArray data) {
	string n = text(env, name), &d = files[n];
	d.resize(env->GetArrayLength(data));
	env->GetByteArrayRegion(data, 0, d.size(), (jbyte *) d.data());
	times[n] = time(0);
	return true;
}
STORAGE(jbyteArray, FileRead, jstring name) { return read(env, text(env, name)); }
STORAGE(jboolean, FileExists, jstring name) { return files.count(text(env, name)); }
STORAGE(jboolean, FileDelete, jstring name) { string n = text(env, name); times.erase(n); return files.erase(n); }
STORAGE(jlong, GetFileTimestamp, jstring name) { return times[text(env, name)]; }
STORAGE(jint, GetFileSize, jstring name) { string n = text(env, name); return files.count(n) ? files[n].size() : 0; }

STORAGE(jlong, PublishWorkshopFile, jlong contentFolderId, jstring contentPath, jstring title,
		jstring, jstring, jint, jint, jobjectArray, jboolean isNewFile) {
	jlong id = isNewFile ? ++lastId : contentFolderId;
	items[id] = {text(env, title), text(env, contentPath), true};
	return id;
}
STORAGE(jobjectArray, EnumerateUserSubscribedFiles, jstring) {
	int n = 0;
	for (auto &[id, item] : items) n += item.subscribed;
	jobjectArray rows = env->NewObjectArray(n, env->FindClass("[Ljava/lang/String;"), 0);
	n = 0;
	for (auto &[id, item] : items) if (item.subscribed) {
		jobjectArray row = env->NewObjectArray(2, env->FindClass("java/lang/String"), env->NewStringUTF(item.title.c_str()));
		env->SetObjectArrayElement(row, 0, env->NewStringUTF(to_string(id).c_str()));
		env->SetObjectArrayElement(rows, n++, row);
	}
	return rows;
}
STORAGE(jbyteArray, UGCDownload, jlong id) { return items.count(id) ? read(env, items[id].file) : 0; }
STORAGE(jboolean, UpdateUserPublishedItemVote, jlong id, jboolean) { return items.count(id); }
STORAGE(void, SetUserPublishedFileAction, jlong id, jboolean subscribe, jboolean) { if (items.count(id)) items[id].subscribed = subscribe; }
F(void, UnsubscribePublishedFile, jlong id) { if (items.count(id)) items[id].subscribed = false; }
F(void, DeletePublishedFile, jlong id) { items.erase(id); }
F(void, ClearWorkshop) { items.clear(); }
F(jboolean, IsClientSubscribesNeedRefresh) { return false; }

F(void, SteamFriends_1ActivateGameOverlay, jstring) { overlay = 1; }
F(void, SteamFriends_1ActivateGameOverlayToWebPage, jstring) { overlay = 1; }
F(jboolean, IsGameOverlayJustActivated) { return overlay == 2; }
F(jboolean, IsGameOverlayJustDeactivated) { return overlay == 3; }
F(void, SteamUtil_1SetOverlayNotificationPosition, jint) {}
F(jbyteArray, SteamScreenshots_1TriggerScreenshot) { return env->NewByteArray(0); }
