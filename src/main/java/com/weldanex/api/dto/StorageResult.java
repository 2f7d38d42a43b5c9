/*
 * Records the outcome of storing a file: a storage type, a path, two strings named for SM4 and
 * SM3, and the file size. Instances come from the no-argument constructor with setters, from the
 * five-argument constructor, or from the Builder, which forwards to that constructor. No field is
 * validated, so any of them may be null.
 */
package com.weldanex.api.dto;

public class StorageResult {

    private String storageType;
    private String storagePath;
    private String sm4KeyHex;
    private String sm3Hash;
    /**
     * Boxed, so an unknown size can be null rather than 0; unboxing a null from getFileSize into a
     * long throws NullPointerException.
     */
    private Long fileSize;

    // Constructors
    public StorageResult() {}

    /**
     * Arguments are positional and the first four are all strings, so swapping two of them still
     * compiles; the Builder names each value instead.
     */
    public StorageResult(String storageType, String storagePath, String sm4KeyHex, String sm3Hash, Long fileSize) {
        this.storageType = storageType;
        this.storagePath = storagePath;
        this.sm4KeyHex = sm4KeyHex;
        this.sm3Hash = sm3Hash;
        this.fileSize = fileSize;
    }

    // Getters and Setters
    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getSm4KeyHex() {
        return sm4KeyHex;
    }

    public void setSm4KeyHex(String sm4KeyHex) {
        this.sm4KeyHex = sm4KeyHex;
    }

    public String getSm3Hash() {
        return sm3Hash;
    }

    public void setSm3Hash(String sm3Hash) {
        this.sm3Hash = sm3Hash;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Each method stores one value and returns the same builder, so calls chain in any order and a
     * later call overwrites an earlier one.
     */
    public static class Builder {

        private String storageType;
        private String storagePath;
        private String sm4KeyHex;
        private String sm3Hash;
        private Long fileSize;

        public Builder storageType(String storageType) {
            this.storageType = storageType;
            return this;
        }

        public Builder storagePath(String storagePath) {
            this.storagePath = storagePath;
            return this;
        }

        public Builder sm4KeyHex(String sm4KeyHex) {
            this.sm4KeyHex = sm4KeyHex;
            return this;
        }

        public Builder sm3Hash(String sm3Hash) {
            this.sm3Hash = sm3Hash;
            return this;
        }

        public Builder fileSize(Long fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        /**
         * Fields never set are passed as null; the builder keeps its values, so repeated calls
         * give separate instances with equal contents.
         */
        public StorageResult build() {
            return new StorageResult(storageType, storagePath, sm4KeyHex, sm3Hash, fileSize);
        }
    }
}
