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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 敏感词库：保存在应用私有目录的文件中，一行一个词，并记下词库版本号；filter 把文字中的敏感词换成同样多的 *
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
     * The text with each stored word replaced by as many '*' as it has characters (longer words
     * first, so a word inside a longer one does not split it).
     */
    public static synchronized String filter(Context context, String text) {
        Set<String> words = readWords(context);
        if (text == null || words == null) {
            return text;
        }
        List<String> sorted = new ArrayList<>(words);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
        for (String word : sorted) {
            char[] stars = new char[word.length()];
            Arrays.fill(stars, '*');
            text = text.replace(word, new String(stars));
        }
        return text;
    }

    /**
     * The stored words (none before the first save), or null when the file cannot be read.
     */
    private static Set<String> readWords(Context context) {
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
                return null;
            }
        }
        return words;
    }

    /**
     * Adds insertList to the stored words, removes deleteList from them, and records versionNo.
     */
    public static synchronized void saveFile(Context context, List<String> insertList, List<String> deleteList, int versionNo) {
        File file = new File(context.getFilesDir(), WORD_FILE);
        Set<String> words = readWords(context);
        if (words == null) {
            return;
        }
        words.addAll(insertList);
        words.removeAll(deleteList);
        File tmp = new File(context.getFilesDir(), WORD_FILE + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), "UTF-8")) {
            for (String word : words) {
                writer.write(word);
                writer.write('\n');
            }
        } catch (Exception e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            return;
        }
        new SharedPreferenceHelper(context).putInt(KEY_WORD_VERSION, versionNo);
    }
}
