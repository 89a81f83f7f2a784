/*
 * Runs each SteamAPI job in turn from the constructor and checks it with assertions, which only
 * run under java -ea. The blocks must run in order after init: stats and achievements, then remote
 * storage, then workshop publishing, then the overlay.
 */
package api;

import java.util.Arrays;

/** Each job of SteamAPI in turn; make test runs this with java -ea. */
public class SteamAPITest extends SteamAPI {
	public static void main(String[] args) throws Exception {
		new SteamAPITest();
	}

	SteamAPITest() throws Exception {
		assert LibraryLoaded && SteamAPI_Init();
		assert SteamUser_GetSteamID() == 76561197960265728L + SteamUser_GetSteamID_GetAccountID();
		assert SteamScreenshots_TriggerScreenshot().length == 0;

		SteamUserStats_SetAchievement("WIN");
		SetStat("kills", 3, true);
		// ResetAllStats(false) clears stats but keeps achievements, as the next assert shows,
		// while the later no-argument ResetAllStats also clears the achievement.
		assert GetStat("kills", true) == 3 && SteamUserStats_ResetAllStats(false);
		assert GetStat("kills", true) == 0 && SteamUserStats_GetAchievement("WIN");
		ResetAllStats();
		assert !SteamUserStats_GetAchievement("WIN");

		byte[] data = {1, 2};
		SteamRemoteStorage_FileWrite("a", data);
		assert Arrays.equals(SteamRemoteStorage_FileRead("a"), data);
		// The two-byte write must leave available space exactly 2 below total quota.
		assert SteamRemoteStorage_GetQuota_AvailableSpace() == SteamRemoteStorage_GetQuota_TotalSpace() - 2;
		assert SteamRemoteStorage_FileDelete("a") && SteamRemoteStorage_FileRead("a") == null;

		SteamRemoteStorage_FileWrite("b", data);
		long id = SteamRemoteStorage_PublishWorkshopFile(0, "b", "B", "", "", 0, 0, null, true);
		// The first row's first column of the subscription list holds the published id as a
		// string.
		assert SteamRemoteStorage_EnumerateUserSubscribedFiles("")[0][0].equals("" + id);
		assert Arrays.equals(SteamRemoteStorage_UGCDownload(id), data);
		UnsubscribePublishedFile(id);
		assert SteamRemoteStorage_EnumerateUserSubscribedFiles("").length == 0;
		DeletePublishedFile(id);
		assert SteamRemoteStorage_UGCDownload(id) == null;

		SteamFriends_ActivateGameOverlay("");
		// The overlay shows as just activated only after an UpdateFrame, and the next frame
		// reports it just deactivated.
		UpdateFrame();
		assert IsGameOverlayJustActivated();
		UpdateFrame();
		assert IsGameOverlayJustDeactivated();
	}
}
