package com.norrilia.common.filter;

import android.content.Context;

import com.norrilia.common.util.sharepreference.SharedPreferenceHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 敏感词库：保存在应用私有目录的文件中，一行一个词，并记下词库版本号
 */
public class WordFilter {

    public static final String WORD_FILE = "sensitive_words.txt";
    public static final String KEY_WORD_VERSION = "sensitive_word_version";

    /**
     * Version of the stored word list; 0 before any list was saved.
     */
    public static int getCurrentCode(Context context) {
        return new SharedPreferenceHelper(context).getInt(KEY_WORD_VERSION);
    }

    /**
     * Adds insertList to the stored words, removes deleteList from them, and records versionNo.
     */
    public static synchronized void saveFile(Context context, List<String> insertList, List<String> deleteList, int versionNo) {
        File file = new File(context.getFilesDir(), WORD_FILE);
        Set<String> words = new LinkedHashSet<>();
        if (file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        words.add(line);
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
        words.addAll(insertList);
        words.removeAll(deleteList);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            for (String word : words) {
                writer.write(word);
                writer.write('\n');
            }
        } catch (Exception e) {
            return;
        }
        new SharedPreferenceHelper(context).putInt(KEY_WORD_VERSION, versionNo);
    }
}
