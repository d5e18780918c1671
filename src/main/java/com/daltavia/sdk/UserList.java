package com.daltavia.sdk;

/** 
  * @ClassName: UserList 
  * @Description: 显示用户列表
  */

public class UserList {
    /**
     * User count, with usrName and privilege read per user.
     */
    public int usrCnt;
    public String[] usrName;
    public int[] privilege;
}
