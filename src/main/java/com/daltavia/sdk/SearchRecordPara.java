package com.daltavia.sdk;

/** 
  * @ClassName: SearchRecordPara 
  * @Description: 搜索录像 文件参数 结构体
  */
public class SearchRecordPara {
	
	//录像的开始录像时间
	public int  startTime;
	//录像的结束录像时间
	public int  endTime;
	//录像类型
	public int recordType;
	//录像路径
	public String recordPath;
	//开始录像文件编号
	public int startNo;
}
