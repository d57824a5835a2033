package com.renmefen.tool.common;

/**
 * File extensions (without the dot) the document scan looks for.
 */
public class FileTypes {

    public static final String[] DOCUMENT_EXTENSIONS = {"txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"};
}
