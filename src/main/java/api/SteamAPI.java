/*
 * Java side of a JNI bridge to the native SteamJNI library. Constructing an instance loads the
 * library once per class load, guarded by a static flag, and then prints the native version
 * string. Every other member is a native method whose body lives in that library. At least one
 * instance must be constructed before calling any native method, or the JVM has nothing to bind
 * them to.
 */
package api;

public class SteamAPI {

	 /**
	  * Shared by all instances, so only the first successful construction loads the library; later
	  * constructions skip straight past the load.
	  */
	 static boolean LibraryLoaded = false;
	
	public SteamAPI() throws Exception{
		System.out.println("SteamAPI JNI Creation...");
		if (!LibraryLoaded){
			try{
				System.out.println("SteamAPI JNI Try to load Lib...");
				System.loadLibrary("SteamJNI");
				System.out.println("SteamAPI JNI Lib Loaded...");
                // This first native call checks that the loaded library actually binds. The flag
                // is set only after it returns, so if loading or this call throws, the flag stays
                // false and the next construction tries again.
                System.out.println("SteamAPI JNI Version..."+GetSteamJniVersionNumber());
                LibraryLoaded = true;
			}
			catch(Exception e){
				e.printStackTrace();
				// Rethrowing makes the constructor fail, so a caller never receives an instance
				// whose native methods cannot bind.
				throw e;
			}
		}
		
		
	}

    // functions implemented by the SteamJNI native library
    public native boolean SteamAPI_Init();
    /**
     * Shutdown leaves LibraryLoaded untouched, so a later construction will not load the library
     * again.
     */
    public native void SteamAPI_Shutdown();
    public native void SteamUtil_SetOverlayNotificationPosition(int position);

    public native long SteamUser_GetSteamID();
    public native String SteamFriends_GetPersonaName();

    public native boolean SteamUserStats_RequestCurrentStats();
    public native boolean SteamUserStats_SetAchievement(String ID);
    public native boolean SteamUserStats_GetAchievement(String ID);
    public native boolean SteamUserStats_ResetAllStats(boolean bAchievementsToo);

    public native void UpdateFrame();

    public native void SteamRemoteStorage_SetCloudEnabledForApp(boolean bEnabled);
    public native int SteamRemoteStorage_GetQuota_AvailableSpace();
    public native int SteamRemoteStorage_GetQuota_TotalSpace();

    public native boolean SteamRemoteStorage_FileExists(String pchFile);
    public native boolean SteamRemoteStorage_FileDelete(String pchFile);
    public native long SteamRemoteStorage_GetFileTimestamp(String filename);
    public native int SteamRemoteStorage_GetFileSize(String filename);

    public native boolean SteamRemoteStorage_FileWrite(String pchFile, byte[] pvData);
    public native byte[] SteamRemoteStorage_FileRead(String pchFile);
    public native void SteamFriends_ActivateGameOverlay(String dialog);
    public native boolean IsGameOverlayJustActivated();
    public native boolean IsGameOverlayJustDeactivated();
    public native int SteamUser_GetSteamID_GetAccountID();
    public native long SteamRemoteStorage_PublishWorkshopFile(long contentFolderId,  String contentPath,String title, String description, String previewImagePath, int visibility, int filetype,String[] tags,boolean isNewFile);

    public native String[][] SteamRemoteStorage_EnumerateUserSubscribedFiles(String type);

    public native boolean SteamRemoteStorage_UpdateUserPublishedItemVote(long filePublishId, boolean voteUp);

    public native void SteamFriends_ActivateGameOverlayToWebPage(String url);

    public native byte[]  SteamRemoteStorage_UGCDownload(long s_hContent);
    public native void SteamRemoteStorage_SetUserPublishedFileAction(long fileHandle, boolean subscribe, boolean publish);

    public native byte[] SteamScreenshots_TriggerScreenshot();

    public native String SteamUser_GetUserDataFolder();

    public native boolean IsClientSubscribesNeedRefresh();

    public native void UnsubscribePublishedFile(long fileHandle);
    public native void DeletePublishedFile(long fileHandle);
    public native void ClearWorkshop();

    public native boolean IsPlayerInOfficialGroup();

    /**
     * Value and isInt go straight to native code; the Java side does no conversion or range
     * checking.
     */
    public native void SetStat(String statName, int value, boolean isInt);
    public native int GetStat(String statName, boolean isInt);

    public native void ResetAllStats();

    public native String GetSteamJniVersionNumber();



}
