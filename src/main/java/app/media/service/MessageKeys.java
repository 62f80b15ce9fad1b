/*
 * Shared constants for an exchange of messages: request codes in the 100s, reply codes in the
 * 200s, and string keys naming the values those messages carry. Code that sends and code that
 * receives must use the same numbers and strings, so changing one value here changes the format on
 * both sides at once.
 */
package app.media.service;

/**
 * All six codes and all eleven key strings are distinct. Any new entry must also differ from the
 * existing ones, or a receiver cannot tell two messages or two values apart.
 */
public class MessageKeys {
    // 查询剩余句柄数
    public static final int MSG_RES_LIMIT = 100;
    // 打开文件
    public static final int MSG_OPEN_FILES = 101;
    // 复制文件
    public static final int MSG_COPY_FILE = 102;

    // 回复消息 成功
    public static final int MSG_REPLY_OK = 200;
    // 回复打开结果
    public static final int MSG_REPLY_OPEN_FILES = 201;
    // 结束返回
    public static final int MSG_REPLY_DONE = 202;

    // 打开文件夹列表
    public final static String KEY_OPEN_FILES = "key_open_files";
    // 返回打开文件列表
    public final static String KEY_REPLY_OPEN_FILES = "key_reply_open_files";
    // 返回失败文件
    public final static String KEY_REPLY_FAIL_FILES = "key_reply_fail_files";
    // 返回复制成功文件
    public final static String KEY_REPLY_COPY_PROTECT_FILE = "key_reply_copy_protect_file";
    // 复制文件path
    public final static String KEY_COPY_FOLDER_PATH = "key_copy_folder_path";
    // 复制文件名称
    public final static String KEY_COPY_FILE_NAME = "key_copy_file_name";
    // 复制文件大小
    public final static String KEY_COPY_FILE_SIZE = "key_copy_file_size";
    // 删除时间
    public final static String KEY_COPY_DELETE_TIME = "key_copy_delete_time";
    // 是否删除 源文件
    public final static String KEY_COPY_IS_DELETE = "key_copy_is_delete";
    // 启动PID
    public final static String KEY_WORK_PID = "key_work_pid";
    // 资源限制
    public final static String KEY_PROCESS_RES_LIMIT_COUNT = "key_process_res_limit_count";
}
